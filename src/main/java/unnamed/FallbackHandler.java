package unnamed;

/**
 * Gives the service up: marks its load failed, so later checks stop, and reports the failure.
 */
final class FallbackHandler implements Callback
{
    private final ModelDependentService service;

    FallbackHandler(ModelDependentService service)
    {
        this.service = service;
    }

    public void run()
    {
        service.loadFailed = true;
        ModelDependentService.triggerLoadFailure(service);
    }
}
