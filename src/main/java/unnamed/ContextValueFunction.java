package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * The protection pairing of a logical context, read from the protection manager.
 */
final class ContextValueFunction implements Evaluator
{
    private final ProtectionManager manager;
    private final ComponentContext context;

    ContextValueFunction(ProtectionManager manager, ComponentContext context)
    {
        this.manager = manager;
        this.context = context;
    }

    public Object evaluate(Accessor[] args)
    {
        return manager.getProtectionInfo2(context);
    }
}
