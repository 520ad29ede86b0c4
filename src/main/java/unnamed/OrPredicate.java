/*
 * ORs two Boolean accessors fixed at construction and ignores the operands array; the right
 * accessor is read only when the left one is false.
 */
package unnamed;

final class OrPredicate
	implements Evaluator
{

	public final Object evaluate(Accessor operands[])
	{
		return BooleanExpression.toBoolean(((Boolean)left.getValue()).booleanValue() || ((Boolean)right.getValue()).booleanValue());
	}

	OrPredicate(Accessor leftOperand, Accessor rightOperand)
	{
		left = leftOperand;
		right = rightOperand;
	}

	private Accessor left;
	private Accessor right;
}
