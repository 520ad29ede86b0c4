/*
 * Pairs a pending primary value with a secondary CircuitNode, both looked up by name from an
 * Owner; the primary goes through an enumeration converter. Listeners attach to a PublishedValue
 * over both accessors, so registration, isActive and getTarget all go through it. The primary
 * changes only through setValue, while setLowBound writes and applies the secondary at once.
 * getLowBound and getHighBound read the secondary's original and current values.
 */
package unnamed;

public final class ChildNode implements Describable, ValueHolder7
{

    /**
     * Primary accessor; setValue writes to it without applying, unlike setLowBound on the
     * secondary.
     */
    final Accessor pendingPrimary;

    final CircuitNode secondary;

    final PublishedValue listeners;

    private final Accessor viewCache;

    public ChildNode(ChildSpec childSpec, Owner owner)
    {
        this(new ParameterBinding(owner.lookup(childSpec.getPrimaryName()), new EnumerationConverter(childSpec.getEnumeration())),
            (CircuitNode)owner.lookup(childSpec.getSecondaryName()));
    }

    private ChildNode(Accessor pendingPrimary, CircuitNode secondary)
    {
        this.pendingPrimary = pendingPrimary;
        this.secondary = secondary;
        // Built once here and returned unchanged by getView; the CombinerCallback receives this
        // node.
        viewCache = new CompositeValue(this.pendingPrimary, this.secondary, new CombinerCallback(this));
        listeners =
            new PublishedValue(new Accessor[] { this.pendingPrimary, this.secondary}, new SourcesCallback(this));
    }

    public final void addListener(Callback callback)
    {
        listeners.addListener(callback);
    }

    public final void removeListener(Callback callback)
    {
        listeners.removeListener(callback);
    }

    public final boolean isActive()
    {
        return listeners.hasListeners();
    }

    /**
     * True only when both the primary and the secondary report valid.
     */
    public final boolean hasOutput()
    {
        if (pendingPrimary.isValid() && secondary.isValid())
            return true;
        else
            return false;
    }

    /**
     * True when either accessor reports a modification, so one changed side is enough.
     */
    public final boolean isLocal()
    {
        if (pendingPrimary.isModified() || secondary.isModified())
            return true;
        else
            return false;
    }

    /**
     * Returns the errors collected by the PublishedValue over both accessors.
     */
    public final Selection getTarget()
    {
        return listeners.getErrors();
    }

    public final Accessor getView()
    {
        return viewCache;
    }

    public final Object getValue()
    {
        return pendingPrimary.getValue();
    }

    /**
     * The low bound is the secondary's original value and the high bound its current one. Both are
     * cast to DecimalValue, so a value of another type throws ClassCastException.
     */
    public final DecimalValue getLowBound()
    {
        return (DecimalValue)secondary.getOriginalValue();
    }

    public final DecimalValue getHighBound()
    {
        return (DecimalValue)secondary.getValue();
    }

    public final void setValue(Object primaryValue)
    {
        pendingPrimary.setValue(primaryValue);
    }

    public final void setLowBound(DecimalValue boundValue)
    {
        secondary.setValue(boundValue);
        secondary.apply();
    }

    public final String getDescription()
    {
        return null;
    }

    public final Object[] getChildren()
    {
        return (new Object[] {
            pendingPrimary, secondary, viewCache
        });
    }

    /**
     * Wraps primary in a ChildValue with the given fallback, then combines that with primary
     * itself in a CompositeValue.
     */
    public static Accessor createChild(ValueHolder7 primary, Object fallback)
    {
        return new CompositeValue(new ChildValue(primary, fallback), primary);
    }

}
