package unnamed;

/**
 * Recomputes its composite value when a child changes.
 */
final class ValueChangeHandler implements Callback
{
    private final CompositeValue owner;

    ValueChangeHandler(CompositeValue owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.refresh();
    }
}
