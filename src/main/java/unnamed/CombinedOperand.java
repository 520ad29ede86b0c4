/*
 * Combines a left and a right operation into one protection value computed by an evaluation
 * context. The context node, the ring protection count and the west port map are also passed in.
 * Each side is evaluated only when all its operands are available, otherwise it is passed as null.
 * The inverse writes back only the ring protection count.
 */
package unnamed;

import java.util.Map;

import wmt.common.framework.PortDirection;
import wmt.common.framework.ProtectionType;

public final class CombinedOperand
    implements Operation
{

    public final Object operate()
    {
        Object leftValue = null;
        Object rightValue = null;
        if(ErrorUtils.allAvailable(leftOperand.getOperands()))
            leftValue = leftOperand.operate();
        if(ErrorUtils.allAvailable(rightOperand.getOperands()))
            rightValue = rightOperand.operate();
        // Either side value may be null here when its operands were not all available.
        return protectionCalculator.invoke((HierarchyNode)context.getValue(), protectionType, ((DecimalValue)ringProtectionValue.getValue()).intValue(), leftValue, rightValue, (Map)mapSource.getValue());
    }

    public final void inverse(Object obj)
    {
        DecimalValue count;
        // Only ring protection has a writable count; resolve returning null leaves the count
        // unchanged.
        if(protectionType.isRingProtection() && (count = protectionCalculator.resolve(obj)) != null)
            ringProtectionValue.setValue(count);
    }

    /**
     * combined is the single operand that covers both sides' operands, so a change on either side
     * is seen through it.
     */
    public final OutputTarget[] getOperands()
    {
        return (new Accessor[] {
            combined, ringProtectionValue, context, mapSource
        });
    }

    private CombinedOperand(Accessor contextSource, Accessor mapValues, ProtectionType protectiontype, Accessor ringValue, Operation left, Operation right, 
            EvaluationContext calculator)
    {
        leftOperand = left;
        rightOperand = right;
        protectionCalculator = calculator;
        context = contextSource;
        mapSource = mapValues;
        protectionType = protectiontype;
        // For non-ring protection the count is fixed at zero, so operate always has an int to
        // pass.
        ringProtectionValue = protectionType.isRingProtection() ? ringValue : ConstantValue.ZERO;
        combined = new CompositeNode(new AllValuesCondition(leftOperand.getOperands()), new AllValuesCondition(rightOperand.getOperands()));
    }

    public CombinedOperand(Scope scope, ProtectionType protectiontype, Operation left, Operation right, EvaluationContext calculator)
    {
        this(CachedValueFactory.createWrapped(scope), ChannelModel2.fromSource(PortDirection.WEST, scope), protectiontype, CircuitModel.createProvider(scope), left, right, calculator);
    }

    private final EvaluationContext protectionCalculator;
    private final Operation leftOperand;
    private final Operation rightOperand;
    private Accessor combined;
    private final Accessor context;
    private final Accessor mapSource;
    private final ProtectionType protectionType;
    private final Accessor ringProtectionValue;
}
