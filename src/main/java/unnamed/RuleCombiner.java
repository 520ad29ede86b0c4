package unnamed;

/**
 * Every value the radio's table holds in one column for the planned mode and the key.
 */
final class RuleCombiner implements Evaluator
{
    private final RadioOps ops;
    private final Accessor key;
    private final Accessor plan;
    private final ColumnKey column;

    RuleCombiner(RadioOps ops, Accessor key, Accessor plan, ColumnKey column)
    {
        this.ops = ops;
        this.key = key;
        this.plan = plan;
        this.column = column;
    }

    public Object evaluate(Accessor[] args)
    {
        return ops.engine.valuesFor(column, new Object[] {plan.getValue(), key.getValue()});
    }
}
