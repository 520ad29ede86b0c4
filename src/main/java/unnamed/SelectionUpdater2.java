package unnamed;

/**
 * This listener class updates the check box and the toggle of a
 * <code>StatusHolder</code> from its values.
 */
final class SelectionUpdater2 implements Callback
{
	private StatusHolder control;
	private Accessor checkedValue;
	private Accessor enabledValue;
	
	/**
	 * Saves the <code>StatusHolder</code> state.
	 */
	SelectionUpdater2(
		final StatusHolder aField,
		final Accessor trueValue,
		final Accessor enableValue)
	{
		control = aField;
		checkedValue = trueValue;
		enabledValue = enableValue;
	}
	
	/**
	 * Reloads the state from the model's values and enables the control if the model's
	 * state is valid.
	 */
	public final void run()
	{
		control.toggle.setActive(checkedValue.isDone());
		if(checkedValue.isAvailable() && enabledValue.isAvailable())
		{
			//display the given item's value
			try
			{
				control.checkBox.setSelected(((Boolean)checkedValue.getValue()).booleanValue());
				control.toggle.setEnabled(((Boolean)enabledValue.getValue()).booleanValue() && control.allowEnable);
			}
			catch(ClassCastException e)
			{
				control.checkBox.setSelected(false);				
			}
		}
		else
		{
			control.toggle.setEnabled(false);
		}
	}
}
