package unnamed;

/**
 * Composite values delegate to multiple underlying accessors, and as long as
 * one of them returns a value, it will be available. In case more than one
 * provides a value at the same time, the first one will be used.
 */
public final class CompositeValue2 implements Accessor, Describable
{
    final PublishedValue context;
    private final Accessor[] children;

    public CompositeValue2(final Accessor ... accessors)
    {
        this.children = accessors;

        // The first child holding a value wins, and values and errors are published through this
        // context.
        this.context = new PublishedValue(this.children, new FirstAvailableSelector(this, this.children));
    }

    /**
     * Constructor for convenience to avoid creating an array.
     *
     * @param first The first accessor.
     * @param last  The value wrapped as a constant accessor.
     */
    public CompositeValue2(final Accessor first, final Object last)
    {
        // The constant goes last, so first takes precedence whenever it has a value.
        this(new Accessor[]{first, new ConstantValue(last)});
    }

    public final Object getValue()
    {
        return this.context.getValue();
    }

    public final boolean setValue(final Object value)
    {
        // This follows the same first-available rule: only the first child with a value is asked.
        // Later children are never consulted, and if no child has a value the result is false.
        for (final Accessor decorated : this.children)
        {
            if (decorated.hasOutput())
            {
                return decorated.setValue(value);
            }
        }

        return false;
    }

    public final boolean hasOutput()
    {
        return this.context.hasOutput();
    }

    public final boolean isLocal()
    {
        return this.context.isLocal();
    }

    public final Selection getTarget()
    {
        // This is valid while any child has a value; otherwise the published errors are returned.
        return this.context.hasOutput() ? Selection.NONE : this.context.getErrors();
    }

    public final void addListener(final Callback runnable)
    {
        this.context.addListener(runnable);
    }

    public final void removeListener(final Callback runnable)
    {
        this.context.removeListener(runnable);
    }

    public final boolean isActive()
    {
        return this.context.isActive();
    }

    public final String getDescription()
    {
        return null;
    }

    public final Object[] getChildren()
    {
        return this.context.getChildren();
    }
}
