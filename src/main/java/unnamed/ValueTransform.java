package unnamed;

/**
 * The first value while it is there, else the second (the default).
 */
final class ValueTransform implements Evaluator
{
    public Object evaluate(Accessor[] args)
    {
        return args[0].hasOutput() && args[0].getValue() != null ? args[0].getValue() : args[1].getValue();
    }
}
