/*
 * Returns, as a Boolean, whether the StatusSource held by the first operand is active.
 */
package unnamed;

final class SingleArgPredicate
	implements Evaluator
{
	public final Object evaluate(Accessor operands[])
	{
		StatusSource source = (StatusSource)(operands[0].getValue());
		return BooleanExpression.toBoolean(source.isActive());
	}

	private SingleArgPredicate(byte unused)
	{
	}

	SingleArgPredicate()
	{
		this((byte)0);
	}
}
