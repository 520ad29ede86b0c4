package unnamed;

/**
 * A component's label: its prefix followed by the number its source key gives.
 */
final class LabelBindingOperator implements Evaluator
{
    private final Accessor key;
    private final Accessor prefix;

    LabelBindingOperator(SensorQueryFactory owner, Accessor key, Accessor prefix)
    {
        this.key = key;
        this.prefix = prefix;
    }

    public Object evaluate(Accessor[] args)
    {
        return String.valueOf(prefix.getValue()) + ((RectangleKey) key.getValue()).index;
    }
}
