package unnamed;

import java.util.Iterator;

/**
 * Prepares the service on the GUI thread: listens to each pending model and checks whether the
 * service can load already.
 */
final class PrepareServiceTask implements Runnable
{
    private final ModelDependentService service;

    PrepareServiceTask(ModelDependentService service)
    {
        this.service = service;
    }

    public void run()
    {
        for (Iterator iterator = service.pendingModels.iterator(); iterator.hasNext();)
        {
            OutputTarget target = (OutputTarget) iterator.next();
            // Once, when prepared again (a dependant read again by Refresh): a second listener stayed
            // after the cancel and made the stopped service ready, so that it never told its next clients.
            target.removeListener(service.loadingListener);
            target.addListener(service.loadingListener);
        }
        service.checkLoadState();
    }
}
