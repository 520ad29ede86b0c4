/*
 * Runs queued tasks one at a time on the thread that calls run, while enqueue can add tasks from
 * any thread. The two share the list under a single lock, and the worker waits on that lock until
 * enqueue notifies it.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * Task poller.
 */
final class TaskQueue implements Runnable
{
	private final Object lock = new Object();
	private final List tasks = new LinkedList();

	public final void run()
	{
		while (!Thread.interrupted())
		{
			try
			{
				Runnable task;
				synchronized ( lock )
				{
					// The loop re-checks for an empty list after every wake-up before taking the
					// first task.
					while ( tasks.size() == 0 )
						lock.wait();
					task = (Runnable)tasks.get( 0 );
					tasks.remove(0);
				}
				// The task runs outside the lock, so enqueue is not blocked while it runs; an
				// exception thrown by the task is printed and the loop continues.
				task.run();
			}
			catch(InterruptedException ignore)
			{
				// An interrupt during the wait ends the loop.
				break;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public final void enqueue(Runnable task)
	{
		synchronized(lock)
		{
			tasks.add(task);
			lock.notifyAll();
		}
	}
}
