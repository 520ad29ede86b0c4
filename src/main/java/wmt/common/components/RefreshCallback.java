/*
 * Callback that makes its TributaryMonitorPanel refresh its enable state each time it runs.
 */
package wmt.common.components;

import unnamed.Callback;

final class RefreshCallback
		implements Callback
{
	RefreshCallback(TributaryMonitorPanel monitorPanel)
	{
		panel = monitorPanel;
	}

	public final void run()
	{
		panel.refreshEnableState();
	}

	private TributaryMonitorPanel panel;
}
