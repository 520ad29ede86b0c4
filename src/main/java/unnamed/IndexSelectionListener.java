/*
 * Action listener bound to one fixed index: every action event calls select with that index on the
 * SelectablePanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndexSelectionListener implements ActionListener
{
	private int index;
	private SelectablePanel panel;

	IndexSelectionListener(final SelectablePanel panel, final int index)
	{
		this.panel = panel;
		this.index = index;
	}

	public final void actionPerformed(final ActionEvent evt)
	{
		panel.select(index);
	}
}
