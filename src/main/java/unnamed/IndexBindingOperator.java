package unnamed;

/**
 * A component's index: the one the terminal reports, else the number its source key gives.
 */
final class IndexBindingOperator implements Evaluator
{
    private final Accessor key;
    private final Accessor index;

    IndexBindingOperator(SensorQueryFactory owner, Accessor key, Accessor index)
    {
        this.key = key;
        this.index = index;
    }

    public Object evaluate(Accessor[] args)
    {
        return index.hasOutput() ? index.getValue() : new DecimalValue(((RectangleKey) key.getValue()).index);
    }
}
