package unnamed;

/**
 * This class provides a boolean value that has the value of <code>true</code> if
 * _all_ of the passed in conditions returns <code>true</code>.
 * <br>Note: If an empty array is given, this class returns <code>true</code>.
 */
public final class AllValuesCondition implements Accessor, Describable
{
	final PublishedValue combined;


	public AllValuesCondition(final OutputTarget ... conditions)
	{
		final Accessor[] srcs = CompositeValue.toValues(conditions);

		combined = new PublishedValue(srcs, new ConfirmedSaveTask(this, srcs));

		if(srcs.length == 0)
		{
			combined.setValue(BooleanExpression.toBoolean(true));
		}
	}


	public final boolean hasOutput()
	{
		return combined.hasValue();
	}


	public final boolean isLocal()
	{
		return combined.isSourceInError();
	}


	public final Selection getTarget()
	{
		return combined.getErrors();
	}


	public final void addListener(final Callback aListener)
	{
		combined.addListener(aListener);
	}


	public final void removeListener(final Callback aListener)
	{
		combined.removeListener(aListener);
	}


	public final boolean isActive()
	{
		return combined.hasListeners();
	}


	public final String getDescription()
	{
		return "AllValues " + combined.getDescription();
	}


	public final Object[] getChildren()
	{
		return combined.getChildren();
	}


	public final boolean setValue(final Object value)
	{
		throw new UnsupportedOperationException();
	}


	public final Object getValue()
	{
		return (Boolean)combined.getValue();
	}
}
