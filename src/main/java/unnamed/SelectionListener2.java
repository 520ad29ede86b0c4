package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener writes the check box state of the <code>StatusHolder</code> to
 * its value holder.
 */
final class SelectionListener2 implements ActionListener
{
	private StatusHolder owner;

	SelectionListener2(final StatusHolder activeBox)
	{
		owner = activeBox;
	}

	public final void actionPerformed(final ActionEvent event)
	{
		owner.valueHolder.setValue(new Boolean(owner.checkBox.isSelected()));
	}
}
