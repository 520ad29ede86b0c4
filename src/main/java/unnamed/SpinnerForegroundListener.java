package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This ChangeListener listens for state changes in its owner spinner.
 * When it is notified it will call updateForeground on the
 * owner if valueSet is true.
 *
 *
 */
final class SpinnerForegroundListener implements ChangeListener
{
	private ValidatingSpinner owner;

	SpinnerForegroundListener(ValidatingSpinner owner)
	{
		super();
		this.owner = owner;
	}
	
	/*
		State has changed -- if the value has been set, the foreground
		colour is updated.
	*/
	public final void stateChanged(final ChangeEvent e)
	{
		// valueSet is read from the owner on every change, so the foreground stays as it is until
		// a value has been set.
		if (owner.valueSet)
		{
			owner.updateForeground();
		}
	}//end stateChanged(...)
}
