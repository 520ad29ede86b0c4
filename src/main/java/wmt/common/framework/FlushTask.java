package wmt.common.framework;

/**
 * Flushes a session when run.
 */
final class FlushTask
    implements Runnable
{
    /** the session to flush on */
    private Session owner;
    
    /**
     * Inits this with the specified session.
     */
    FlushTask(Session owner)
    {
        this.owner = owner;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public final void run()
    {
        // The task keeps no state of its own, so each run flushes the session again.
        owner.flush();
    }

}
