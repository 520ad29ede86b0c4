/*
 * Action listener that sets the panel's tributary direction to bus facing only while the
 * bus-facing button is selected.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TributaryDirection;

final class EnableOptionListener
		implements ActionListener
{
	EnableOptionListener(TributaryMonitorPanel monitorPanel)
	{
		panel = monitorPanel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		if (panel.busFacingButton.isSelected())
			TributaryMonitorPanel.setDirection(panel, TributaryDirection.busFacing);
	}

	private TributaryMonitorPanel panel;
}
