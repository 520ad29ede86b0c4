/*
 * Evaluator returning, through BooleanExpression.toBoolean, whether the RowSource currently has at
 * least one row.
 */
package unnamed;

final class NonEmptyCheck implements Evaluator
{
	private RowSource source;

	NonEmptyCheck(final RowSource source)
	{
		this.source = source;
	}

	public final Object evaluate(final Accessor[] ignored)
	{
		return BooleanExpression.toBoolean(source.getSize() > 0);
	}
}
