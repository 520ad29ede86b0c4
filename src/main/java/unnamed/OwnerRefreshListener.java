package unnamed;

/**
 * Refreshes its owner each time run is called.
 */
final class OwnerRefreshListener
    implements Callback
{

    OwnerRefreshListener(CallbackOwner callbackOwner)
    {
        owner = callbackOwner;
    }

    public final void run()
    {
        CallbackOwner.refresh(owner);
    }

    private CallbackOwner owner;
}
