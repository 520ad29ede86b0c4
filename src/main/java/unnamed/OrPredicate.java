package unnamed;

final class OrPredicate
	implements Evaluator
{

	/**
	 * The operands are ignored. Both accessors must hold a Boolean, and right is not read when
	 * left is true.
	 */
	public final Object evaluate(Accessor operands[])
	{
		return BooleanExpression.toBoolean(((Boolean)left.getValue()).booleanValue() || ((Boolean)right.getValue()).booleanValue());
	}

	OrPredicate(Accessor memberdeclaration, Accessor memberdeclaration1)
	{
		left = memberdeclaration;
		right = memberdeclaration1;
	}

	private Accessor left;
	private Accessor right;
}
