/*
 * Action listener that asks its TributaryMonitorPanel to refresh the selection on every action
 * event, without looking at the event itself.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener
		implements ActionListener
{
	PanelActionListener(TributaryMonitorPanel monitorPanel)
	{
		panel = monitorPanel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		TributaryMonitorPanel.refreshSelection(panel);
	}

	private TributaryMonitorPanel panel;
}
