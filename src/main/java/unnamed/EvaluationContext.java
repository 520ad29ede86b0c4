/*
 * Declares what an evaluator can ask of its context: variable bindings, decimal resolution of
 * operands, a registry and an invocation call.
 */
package unnamed;

import java.util.Map;

interface EvaluationContext
{
    Map getBindings();

    DecimalValue resolve(Object operand);

    Operation getRegistry();

    Object invoke(HierarchyNode xcvrContainer, wmt.common.framework.ProtectionType now, int scanTime, Object elements, Object disabledElements, Map context);
}
