package unnamed;

public final class GreaterEqualOperation implements Operation {
    private final ValueSource left;
    private final ValueSource right;

    public GreaterEqualOperation( ValueSource left, ValueSource right )
    {
        this.left = left;
        this.right = right;
    }

    public final Operator[] getOperands()
    {
        return new Operator[]{left, right};
    }

    public final Object operate()
    {
        // The left value must be Comparable against the right; equal values give true.
        return BooleanValues.toBoolean(((Comparable)left.getValue()).compareTo(right.getValue()) >= 0);
    }

    /**
     * The result cannot be mapped back onto the operands.
     */
    public final void inverse( Object result )
    {throw new UnsupportedOperationException();
    }
}
