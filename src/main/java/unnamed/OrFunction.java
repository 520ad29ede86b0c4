/*
 * Evaluator that returns TRUE at the first operand whose Boolean value is true; with no true
 * operand, or no operands at all, it returns FALSE.
 */
package unnamed;

final class OrFunction implements Evaluator
{
    private OrFunction(byte b)
    {
    }

    public final Object evaluate(Accessor[] operands)
    {
        for (int i = 0; i < operands.length; i++)
        {
            if ((Boolean) operands[i].getValue())
            {
                return Boolean.TRUE;
            }
        }
        return (Boolean.FALSE);
    }

    OrFunction()
    {
        this((byte) 0);
    }
}
