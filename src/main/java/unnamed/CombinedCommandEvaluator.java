package unnamed;

import java.util.List;

import wmt.common.components.ModelFilter;

/**
 * The history records (first operand) that the history filter (second operand) passes.
 */
final class CombinedCommandEvaluator implements Evaluator
{
    public Object evaluate(Accessor[] args)
    {
        return ((ModelFilter) args[1].getValue()).filter((List) args[0].getValue());
    }
}
