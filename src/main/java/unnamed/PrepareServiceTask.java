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
            ((OutputTarget) iterator.next()).addListener(service.loadingListener);
        }
        service.checkLoadState();
    }
}
