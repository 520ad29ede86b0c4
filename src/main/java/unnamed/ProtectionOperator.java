/*
 * Operation that builds a tree of operations describing protection for a component. operate takes
 * the base component context captured at construction and hands that scope to buildOperator.
 * buildOperator recurses through active protection pairings and joins their two branches with
 * either a ring operator or a map intersection. An endpoint with inactive status gets the fallback
 * factory's model, and all other cases end in a shared no-op. inverse does nothing.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

public final class ProtectionOperator implements Operation
{
    private static final Operation NO_OP = new NoOperation();
    private final ComponentStatusModel firstOperand;
    private final ProtectionManager secondOperand;
    private ComponentContext calcType;
    private final Scope operationContext;
    private final ModelFactory2 fallback;
    private final boolean protectionEnabled;

    public ProtectionOperator(Scope operationContext, ComponentStatusModel firstOperand, ProtectionManager secondOperand, ModelFactory2 fallback, boolean protectionEnabled)
    {
        this.fallback = fallback;
        this.operationContext = operationContext;
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
        this.protectionEnabled = protectionEnabled;
        this.calcType = operationContext.getScope().getComponentContext();
    }

    public final void inverse(Object object)
    {
    }

    public final OutputTarget[] getOperands()
    {
        return new OutputTarget[]{this.firstOperand, this.secondOperand};
    }

    public final Object operate()
    {
        return this.buildOperator(this.operationContext.withBaseScope(this.calcType));
    }

    /**
     * For a non-endpoint with an active pairing, this recurses once on each of the two paired
     * contexts and combines the results. Recursion stops at any endpoint or inactive pairing, and
     * an active endpoint also yields NO_OP.
     */
    private Operation buildOperator(Scope x)
    {
        ComponentContext c = x.getScope().getComponentContext();
        ProtectionInfo pairing;
        if (c.isEndpoint())
        {
            if (this.firstOperand.resolve(c).getStatus() == StatusType.INACTIVE)
            {
                return this.fallback.createModel(x);
            }
        }
        else
        {
            pairing = this.secondOperand.getProtectionInfo2(c);
            if (pairing.isActive())
            {
                Operation operate = this.buildOperator(x.withBaseScope(pairing.getOidB()));
                Operation secondary = this.buildOperator(x.withBaseScope(pairing.getOidC()));
                if (pairing.getFactory().isRingProtection())
                {
                    return new RingOperator(operate, secondary, CircuitModel.createProvider(x), this.protectionEnabled);
                }
                return new MapIntersectionOperation(operate, secondary);
            }
        }
        return NO_OP;
    }
}
