package unnamed;

/**
 * A timed control's value node seen as a two-way choice: the node holds the control's remaining
 * time, so a nonzero time reads as the true (applied) value and zero as the false one. Choosing the
 * false value clears the time; a new time is applied at once.
 */
final class PairBinding implements ValueHolder7
{
    static final String FALSE_VALUE = "Off";
    static final String TRUE_VALUE = "On";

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
        return time == null || time.intValue() == 0 ? falseValue : trueValue;
    }

    public DecimalValue getLowBound()
    {
        return (DecimalValue) node.getOriginalValue();
    }

    public DecimalValue getHighBound()
    {
        return (DecimalValue) node.getValue();
    }

    public void setValue(Object value)
    {
        if (falseValue.equals(value))
        {
            setLowBound(DecimalValue.ZERO);
        }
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
