/*
 * Binary operation whose result is a boolean expression telling whether the left accessor's value
 * is greater than or equal to the right's; it cannot be inverted.
 */
package unnamed;

public final class GreaterEqualOperation implements Operation {
    private final Accessor left;
    private final Accessor right;

    public GreaterEqualOperation( Accessor left, Accessor right )
    {
        this.left = left;
        this.right = right;
    }

    public final OutputTarget[] getOperands()
    {
        return new OutputTarget[]{left, right};
    }

    public final Object operate()
    {
        // The left value must be Comparable and accept the right value, otherwise a
        // ClassCastException is thrown.
        return BooleanExpression.toBoolean(((Comparable)left.getValue()).compareTo(right.getValue()) >= 0);
    }

    public final void inverse( Object result )
    {throw new UnsupportedOperationException();
    }
}
