package unnamed;

/**
 * Something that may not run to completion.
 */
public final class TimeoutRunnable
{  
    /**
     * Completion flag and monitor shared with TimeoutWorker; flag[0] true means the task
     * completed.
     */
    final boolean[] flag = new boolean[] { false };
   
    private final String name;
    final Runnable task;
    private final int timeoutMillis;
    
    private boolean finished;
    private int joinTimeoutMillis;

	/**
	 * Instantiate a runnable that will wait for a given amount of time for a
	 * worker thread to finish, and stop the thread if it has not.
	 * <p>
	 * For each invocation, a new thread will be spawned and appropriately
	 * named, so a new instance must be created for each call.
	 * 
	 * @param name
	 *                      the thread name
	 * 
	 * @param task
	 *                      the runnable task to run
	 * 
	 * @param timeoutMillis
	 *                      the number of milliseconds to wait for the result
	 */
    public TimeoutRunnable(final String name, final Runnable task, 
                    final int timeoutMillis)
	{
    	this.finished = false;
    	this.joinTimeoutMillis = 1000;
    	this.name = name;
    	this.task = task;
		this.timeoutMillis = timeoutMillis;
	}
    
	/**
     * Returns true if the task timed out
     * 
	 * @return true if the task timed out
	 */
	public boolean isFinished()
	{
		return finished;
	}

	/**
	 * Runs the task in a worker thread and waits for it.
	 */
	public void run()
	{
		// A completed instance must not be run again.
		assert !flag[0];

        Thread t = new TimeoutWorker(this, name);
        
        // lock on the object first, then wait on it
        // lock prevents TimeoutWorker from notifying before the wait starts
        synchronized (flag)
        {
            // kick off the worker thread
            t.start();
            // wait for the thread to finish
            try
            {
                // Releases the lock while waiting; a timeoutMillis of 0 waits without limit, as
                // Object.wait(0) does. A caller interrupt is swallowed and its status cleared.
                flag.wait(timeoutMillis);
            }
            catch (final InterruptedException e)
            {
                // Don't care
            }

            if (!flag[0])
            {
                // worker thread is not finished
                t.interrupt();
                try
                {
                    // In the worst case two joins of 1000 ms each are added, so a 5000 ms timeout
                    // can return after about 7000 ms.
                    t.join(joinTimeoutMillis);
                    if (t.isAlive())
                    {
                        // still not finished, stop it
                        t.stop();
                        t.join(joinTimeoutMillis);
                    }
                }
                catch (final InterruptedException e)
                {
                    // Don't care
                }
                // Set only on this path, so true means the deadline passed before flag[0] was set.
                this.finished = true;
            }
        }
	}
}
