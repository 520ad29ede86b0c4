/*
 * Evaluator that reads each accessor's value as a Boolean and returns the logical AND of them as a
 * boolean expression value.
 */
package unnamed;

public final class AllTrueOperator
    implements Evaluator
{

    public AllTrueOperator()
    {
    }

    public final Object evaluate(Accessor accessors[])
    {
        boolean allTrue = true;
        Accessor operands[] = accessors;
        int count = accessors.length;
        for (int j = 0; j < count; j++)
        {
            Accessor accessor = operands[j];
            // The && short-circuits, so after the first false operand the later values are neither
            // read nor cast; an empty array yields true.
            allTrue = allTrue && ((Boolean)accessor.getValue()).booleanValue();
        }

        return BooleanExpression.toBoolean(allTrue);
    }
}
