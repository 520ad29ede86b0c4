/*
 * Hands each action event, with its panel, to the static ActionPanel.forwardAction, which does the
 * actual handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener2
	implements ActionListener
{
	private ActionPanel owner;
	DelegatingActionListener2(ActionPanel owner)
	{
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event)
	{
		ActionPanel
		.forwardAction(owner, event);
	}
}
