package wmt.common.components;

/**
 * The {@link BackgroundTaskRunner} starts and cancels a background worker
 * thread.
 */
public class BackgroundTaskRunner
{
    /**
     * A submit while the worker thread is still alive is silently dropped, so at most one load
     * runs at a time.
     */
    public void submit( String url, NameCollection list )
    {
        if ( !worker.isAlive() )
        {
            // Submit the URL to the loader.

            worker.startLoad( url, list );
        }
    }

    public void cancel()
    {
        if ( worker.isAlive() )
        {
            // Cancel the operation.

            worker.cancel();
        }
    }

    private PageLoaderThread
        worker;

    public BackgroundTaskRunner()
    {
        worker =
            new PageLoaderThread();
    }
}
