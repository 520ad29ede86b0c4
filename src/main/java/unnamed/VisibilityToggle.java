/*
 * Callback that makes its target components visible only while the condition is blocked and its
 * current value is true, and hides them otherwise; the form argument is not kept.
 */
package unnamed;

import javax.swing.JComponent;

final class VisibilityToggle implements Callback
{
	private Accessor condition;
	private JComponent[] targets;

	VisibilityToggle(Object form, Accessor condition, JComponent[] targets)
	{
		this.condition = condition;
		this.targets = targets;
	}

	public final void run()
	{
		// The current value is unboxed only when the condition is blocked, so a null value then
		// throws NullPointerException.
		boolean visible = condition.isBlocked() && (Boolean) condition.getCurrentValue();
		JComponent[] targets;
		int length = (targets = this.targets).length;
		for (int i = 0; i < length; i++)
		{
			JComponent component;
			(component = targets[i]).setVisible(visible);
		}
	}
}
