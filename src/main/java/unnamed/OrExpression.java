package unnamed;

/**
 * The disjunction (inclusive or) operator.
 *
 */
final class OrExpression implements Evaluator
{
    private Accessor left;
    private Accessor right;
    /**
     * Sets the operands for the disjunction.
     *
     * @param left   the first operand
     * @param right  the second operand
     */
    OrExpression(final Accessor left, final Accessor right)
    {
        this.left = left;
        this.right = right;
    }

    /**
     * Evaluates the or operation.
     *
     * @param  operands ignored
     * @return left or right
     */
    public final Object evaluate(final Accessor[] operands)
    {
        // The right operand is not read when the left is true. A non-Boolean value throws
        // ClassCastException, and a null one throws NullPointerException.
        return BooleanExpression.toBoolean((Boolean) left.getValue() || (Boolean) right.getValue());
    }
}
