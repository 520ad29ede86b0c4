/*
 * Operation whose output is false when enabler or first is false, and true when second is false.
 * Otherwise it is result's own value; for example, enabler true, first true and second true
 * returns result. inverse writes straight to result, and getOperands lists all four accessors.
 */
package unnamed;

final class ImplicationOperator implements Operation
{
	private Accessor first;
	private Accessor second;
	private Accessor result;
	private Accessor enabler;

	ImplicationOperator(Accessor first, Accessor second, Accessor result, Accessor enabler)
	{
		this.first = first;
		this.second = second;
		this.result = result;
		this.enabler = enabler;
	}

	public final void inverse(Object output)
	{
		result.setValue((Boolean)output);
	}

	public final Object operate()
	{
		if(!(Boolean)enabler.getValue())
		{
			return BooleanExpression.toBoolean(false);
		}
		if(!(Boolean)first.getValue())
		{
			return BooleanExpression.toBoolean(false);
		}
		if(!(Boolean)second.getValue())
		{
			return BooleanExpression.toBoolean(true);
		}
		return (Boolean)result.getValue();
	}

	public final OutputTarget[] getOperands()
	{
		return new Accessor[]{first, second, result, enabler};
	}
}
