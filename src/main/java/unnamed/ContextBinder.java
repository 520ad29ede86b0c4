package unnamed;

import wmt.common.framework.ProgressEvent;
import wmt.common.framework.TrackerEventListener;

/**
 * Binds a request's models for a client and waits (off the event thread) until the control target
 * tells that they are ready: true when they all hold the terminal's values.
 */
public final class ContextBinder implements TrackerEventListener
{
    private static final int TIMEOUT = 30000;

    private ProgressEvent result;

    private ContextBinder()
    {
    }

    public static boolean bind(ControlTarget target, Context request, Object client)
    {
        ContextBinder binder = new ContextBinder();
        target.processResult(client, request, new TrackerEventListener[] {binder});
        return binder.await();
    }

    public synchronized void trackerEventArrived(ProgressEvent event)
    {
        if (event.isComplete())
        {
            result = event;
            notifyAll();
        }
    }

    private synchronized boolean await()
    {
        long end = System.currentTimeMillis() + TIMEOUT;
        try
        {
            while (result == null && System.currentTimeMillis() < end)
                wait(Math.max(1, end - System.currentTimeMillis()));
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        return result != null && result.isSucceeded();
    }
}
