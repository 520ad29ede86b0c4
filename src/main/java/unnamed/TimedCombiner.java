package unnamed;

/**
 * The number of timeslots the radio's table gives the planned mode for the connection's key.
 */
final class TimedCombiner implements Evaluator
{
    private final RadioOps ops;
    private final Accessor plan;
    private final Accessor key;

    TimedCombiner(RadioOps ops, Accessor plan, Accessor key)
    {
        this.ops = ops;
        this.plan = plan;
        this.key = key;
    }

    public Object evaluate(Accessor[] args)
    {
        return new DecimalValue(ops.evaluateCount((wmt.common.framework.SdhMode) plan.getValue(), (LinkKind) key.getValue()));
    }
}
