package unnamed;

/**
 * A wrapped value's hook on its source: hands each edit of it (a local value, not yet sent) to the listener set on the
 * value; a value read from the terminal is no edit, so it is handed on to nothing (DualOduPair copies only what the
 * user changed).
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
        if (owner.isValid() && owner.isLocal())
            owner.listener.run();
    }
}
