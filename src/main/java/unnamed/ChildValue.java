package unnamed;

/**
 * A control's value, or the fallback while it has none.
 */
final class ChildValue implements Evaluator
{
    private final ValueHolder7 control;
    private final Object fallback;

    ChildValue(ValueHolder7 control, Object fallback)
    {
        this.control = control;
        this.fallback = fallback;
    }

    public Object evaluate(Accessor[] args)
    {
        return control.hasOutput() ? control.getValue() : fallback;
    }
}
