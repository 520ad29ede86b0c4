/*
 * Action listener that sets the panel's tributary direction to line facing only while the
 * line-facing button is selected.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TributaryDirection;

final class DisableOptionListener
		implements ActionListener
{
	DisableOptionListener(TributaryMonitorPanel monitorPanel)
	{
		panel = monitorPanel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		if (panel.lineFacingButton.isSelected())
			TributaryMonitorPanel.setDirection(panel, TributaryDirection.lineFacing);
	}

	private TributaryMonitorPanel panel;
}
