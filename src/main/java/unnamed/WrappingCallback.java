package unnamed;

/**
 * A wrapped value's hook on its source: hands each change to the listener set on the value.
 */
final class WrappingCallback implements Callback
{
    private final WrappedValue owner;

    WrappingCallback(WrappedValue owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.listener.run();
    }
}
