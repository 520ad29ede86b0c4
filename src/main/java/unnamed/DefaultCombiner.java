package unnamed;

import wmt.common.framework.SdhMode;

/**
 * Combines its arguments into one value. Made with the radio's operations, the plan and the key,
 * it is the mode the radio's table maps the planned mode to for that key; made without them, it
 * passes the first argument's value on.
 */
final class DefaultCombiner implements Evaluator
{
    private final RadioOps ops;
    private final Accessor plan;
    private final Accessor key;

    DefaultCombiner()
    {
        this(null, null, null);
    }

    DefaultCombiner(RadioOps ops, Accessor plan, Accessor key)
    {
        this.ops = ops;
        this.plan = plan;
        this.key = key;
    }

    public Object evaluate(Accessor[] args)
    {
        if (ops == null)
            return args[0].getValue();
        return ops.evaluate((SdhMode) plan.getValue(), (LinkKind) key.getValue());
    }
}
