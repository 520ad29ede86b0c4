package unnamed;

/**
 * A wrapped value's hook on its source: hands each change that leaves it a value to the listener set on the value.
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
        // the listeners read the value they are told of (DualOduPair's casts): a source without one tells none
        if (owner.isValid())
            owner.listener.run();
    }
}
