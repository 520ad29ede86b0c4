package unnamed;

/**
 * A composite value's change handler, marked ExtendedFeature so that within an update it runs
 * after the plain callbacks, once its children have settled.
 */
final class ValueHandlerWrapper implements ExtendedFeature
{
    private final CompositeValue owner;
    private final Callback handler;

    ValueHandlerWrapper(CompositeValue owner, Callback handler)
    {
        this.owner = owner;
        this.handler = handler;
    }

    public final void run()
    {
        handler.run();
    }

    public String toString()
    {
        return "refresh " + owner.getDescription();
    }
}
