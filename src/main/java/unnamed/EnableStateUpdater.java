/*
 * Callback for a composite target: if any condition is blocked, it sets the target delegate's
 * value from whether that delegate is itself blocked with a current value of false; otherwise it
 * clears the delegate.
 */
package unnamed;

final class EnableStateUpdater implements Callback
{
	private Accessor[] conditions;
	private CompositeNode target;

	EnableStateUpdater(CompositeNode target, Accessor[] conditions)
	{
		this.target = target;
		this.conditions = conditions;
	}

	public final void run()
	{
		boolean anyTrue = false;
		Accessor[] conditions;
		int length = (conditions = this.conditions).length;
		for (int i = 0; i < length; i++)
		{
			Accessor condition;
			// The loop keeps going after the first blocked condition, but only whether any
			// condition is blocked matters.
			if ((condition = conditions[i]).isBlocked())
			{
				anyTrue = true;
			}
		}
		if (anyTrue)
		{
			// The current value is unboxed only when the delegate is blocked, since &&
			// short-circuits; a null value at that point throws NullPointerException.
			target.delegate.setValue(BooleanExpression
					.toBoolean(target.delegate.isBlocked()
							&& !(Boolean) target.delegate.getCurrentValue()));
			return;
		}
		target.delegate.clear();
	}
}
