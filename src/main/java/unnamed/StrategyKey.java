package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;

/**
 * The operation chosen for a context: by the component type there, or built from the keys of a
 * protected pair. Keys are equal when they were chosen for the same context, type and pair, so a
 * cache can keep the operation it already made.
 */
public final class StrategyKey
{
    final Operation operand;
    final Object value;
    private final ComponentContext context;
    private final ComponentType type;
    private final StrategyKey first;
    private final StrategyKey second;

    public StrategyKey(Operation operand, ComponentContext context, ComponentType type, EvaluationContext ctx)
    {
        this(operand, context, type, null, null, ctx);
    }

    public StrategyKey(Operation operand, ComponentContext context, ComponentType type, StrategyKey first,
        StrategyKey second, EvaluationContext ctx)
    {
        this.operand = operand;
        this.value = operand;
        this.context = context;
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof StrategyKey))
            return false;
        StrategyKey other = (StrategyKey) o;
        return java.util.Objects.equals(context, other.context) && type == other.type && java.util.Objects.equals(first, other.first)
            && java.util.Objects.equals(second, other.second);
    }

    public int hashCode()
    {
        return java.util.Objects.hash(context, type, first, second);
    }
}
