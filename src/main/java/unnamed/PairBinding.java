package unnamed;

/**
 * A timed control's value node seen as ChoiceControl's two-way choice: the node holds the
 * control's remaining time, so zero reads as the resting value (TRUE_VALUE, the ChoiceControl's own
 * value, which it writes as time 0) and a running time as the timed one (FALSE_VALUE, for which it
 * asks the time). The time is applied at once.
 */
final class PairBinding implements ValueHolder7
{
    static final String FALSE_VALUE = "On";
    static final String TRUE_VALUE = "Off";

    private final CircuitNode node;
    private final String falseValue;
    private final String trueValue;

    PairBinding(CircuitNode node, String falseValue, String trueValue)
    {
        this.node = node;
        this.falseValue = falseValue;
        this.trueValue = trueValue;
    }

    public Object getValue()
    {
        DecimalValue time = getHighBound();
        return time == null || time.intValue() == 0 ? trueValue : falseValue;
    }

    public DecimalValue getLowBound()
    {
        return (DecimalValue) node.getOriginalValue();
    }

    public DecimalValue getHighBound()
    {
        return (DecimalValue) node.getValue();
    }

    /** The time carries the choice: ChoiceControl has set it before. */
    public void setValue(Object value)
    {
    }

    public void setLowBound(DecimalValue time)
    {
        node.setValue(time);
        node.apply();
    }

    public boolean hasOutput()
    {
        return node.hasOutput();
    }

    public boolean isLocal()
    {
        return node.isModified();
    }

    public Selection getTarget()
    {
        return node.getTarget();
    }

    public void addListener(Callback callback)
    {
        node.addListener(callback);
    }

    public void removeListener(Callback callback)
    {
        node.removeListener(callback);
    }

    public boolean isActive()
    {
        return node.isActive();
    }
}
