/*
 * Operation whose result is a boolean telling whether two accessors' current values are equal;
 * equalTo compares an accessor with a constant and wraps that in a TreeNodeWrapper. inverse does
 * nothing, so a result cannot be pushed back into the operands.
 */
package unnamed;

public class EqualsOperation implements Operation
{
    private Accessor left;
    private Accessor right;

    public static Accessor equalTo( Accessor message,
                                                      Object value )
    {
        ConstantValue v = new ConstantValue( value );

        return new TreeNodeWrapper( new EqualsOperation(message, v) );
    }

    EqualsOperation( Accessor leftOperand, Accessor rightOperand )
    {
        this.left  = leftOperand;
        this.right = rightOperand;
    }

    public EqualsOperation()
    {
    }

    public final OutputTarget[] getOperands()
    {
        return new OutputTarget[] { left, right };
    }

    public final void inverse( Object value )
    {
    }

    public final Object operate()
    {
        return BooleanExpression.toBoolean( left.getValue().equals( right.getValue() ) );
    }
}
