package unnamed;

/**
 * Told when a pending model of the service changes; checks whether the service can load.
 */
final class LoadingHandler implements Callback
{
    private final ModelDependentService service;

    LoadingHandler(ModelDependentService service)
    {
        this.service = service;
    }

    public void run()
    {
        service.checkLoadState();
    }
}
