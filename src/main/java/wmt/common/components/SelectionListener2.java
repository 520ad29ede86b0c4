/*
 * Action listener that, on each action event, selects in the panel's monitor model the tributary
 * at the combo's current selected index.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionListener2
		implements ActionListener
{
	SelectionListener2(TributaryMonitorPanel monitorPanel)
	{
		panel = monitorPanel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		panel.monitorModel.selectTributary(panel.tributaryCombo.getSelectedIndex());
	}

	private TributaryMonitorPanel panel;
}
