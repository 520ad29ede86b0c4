/*
 * Yields the logical and of two boolean accessors' current values; the right one is read only when
 * the left is true.
 */
package unnamed;

final class AndOperator implements Evaluator
{
	private Accessor left;
	private Accessor right;

	AndOperator(Accessor left, Accessor right)
	{
		this.left = left;
		this.right = right;
	}

	public final Object evaluate(Accessor[] sources)
	{
		if((Boolean)left.getValue() && (Boolean)right.getValue())
		{
			return BooleanExpression.toBoolean(true);
		}
		return BooleanExpression.toBoolean(false);
	}
}
