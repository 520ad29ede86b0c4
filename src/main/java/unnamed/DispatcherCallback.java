package unnamed;

/** Has every service of a model pool renew its information (the dispatcher's retry of services that did not respond). */
final class DispatcherCallback implements Callback
{
    private final ModelRegistry registry;

    DispatcherCallback(ModelRegistry registry)
    {
        this.registry = registry;
    }

    public final void run()
    {
        ModelRegistry.renewAllServiceInformation(registry);
    }
}
