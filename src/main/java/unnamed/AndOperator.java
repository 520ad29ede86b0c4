package unnamed;

final class AndOperator implements Evaluator
{
	private ValueSource left;
	private ValueSource right;

	AndOperator(ValueSource left, ValueSource right)
	{
		this.left = left;
		this.right = right;
	}

	/**
	 * The sources argument is ignored; only the two operands given at construction are read.
	 */
	public final Object evaluate(ValueSource[] sources)
	{
		if((Boolean)left.getValue() && (Boolean)right.getValue())
		{
			return BooleanExpression.toBoolean(true);
		}
		return BooleanExpression.toBoolean(false);
	}
}
