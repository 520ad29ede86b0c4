package unnamed;

/**
 * The value of one column of the radio's table for the planned mode and the key, or the default
 * when the table has no such entry.
 */
final class CombineOp implements Evaluator
{
    private final RadioOps ops;
    private final ColumnKey column;
    private final Object defaultValue;
    private final Accessor key;
    private final Accessor plan;

    CombineOp(RadioOps ops, ColumnKey column, Object defaultValue, Accessor key, Accessor plan)
    {
        this.ops = ops;
        this.column = column;
        this.defaultValue = defaultValue;
        this.key = key;
        this.plan = plan;
    }

    public Object evaluate(Accessor[] args)
    {
        return ops.engine.lookupOrDefault(column, defaultValue, new Object[] {plan.getValue(), key.getValue()});
    }
}
