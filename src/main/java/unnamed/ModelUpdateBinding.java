package unnamed;

/**
 *
 *  {@link Switchable} implementation that copies the value of its source into
 * its target when it is deactivated.
 *
 */
final class ModelUpdateBinding implements Switchable
{
    private final ValueModel source;
    private ValueProperty target;

    /**
     * Constructor. Set up the input/output relationship.
     *
     * @param destination
     *            The item to be modified
     * @param source
     *            The item to provide new values for destination
     */
    public ModelUpdateBinding(
            ValueProperty destination,
            ValueModel source)
    {
        this.target = destination;
        this.source = source;
    }

    public final void activate()
    {
    }

    public final void setActive(boolean state)
    {
    }

    public final void setHighlighted(boolean state)
    {
    }

    /**
     * Copies the current source value into the target.
     */
    public final void deactivate()
    {
        // The source is read only at deactivation, so the target gets the value current at that
        // moment; activate and the two state setters leave the target untouched.
        target.setValue(source.getValue());
    }
}
