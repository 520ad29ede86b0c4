/*
 * Expiry handler for DebouncedChangeTimer. It marks the timer suppressed so that startTimer will
 * not restart it, then sends the owning monitor a "LastState" event whose source is the timer.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.AttributedEvent;

final class TimerExpiryListener
		implements ActionListener
{
	TimerExpiryListener(DebouncedChangeTimer debouncer, ModemStateMonitor parent)
	{
		this.timer = debouncer;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Suppression is set before the owner is notified, so nothing the owner does while
		// handling the event can restart the timer.
		this.timer.suppressed = true;
		this.timer.owner.onMonitoredModelChange(new AttributedEvent(this.timer, "LastState"));
	}

	private DebouncedChangeTimer timer;
}
