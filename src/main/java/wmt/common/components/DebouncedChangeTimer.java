/*
 * One-shot Swing timer holding the last modem state, firing ModemStateMonitor.CHANGE_DELAY after
 * it starts. On expiry TimerExpiryListener sets suppressed, which blocks startTimer until setState
 * clears it.
 */
package wmt.common.components;

import javax.swing.Timer;

import wmt.common.framework.ModemState;

final class DebouncedChangeTimer
{
	public DebouncedChangeTimer(ModemStateMonitor parent, ModemState initialState)
	{
		this.owner = parent;
		this.state = initialState;
		timer = new Timer(ModemStateMonitor.CHANGE_DELAY, new TimerExpiryListener(this, parent));
		// A non-repeating timer gives one expiry for each start.
		timer.setRepeats(false);
	}

	public final void startTimer()
	{
		// A running timer is not restarted, so repeated calls within the delay still produce a
		// single expiry.
		if (!timer.isRunning() && !suppressed)
			timer.start();
	}

	public final ModemState getState()
	{
		return state;
	}

	public final boolean isSuppressed()
	{
		return suppressed;
	}

	public final void setState(ModemState newState)
	{
		// Clearing suppressed and stopping the timer lets the next startTimer begin a fresh delay.
		suppressed = false;
		timer.stop();
		state = newState;
	}

	private ModemState state;
	boolean suppressed;
	private final Timer timer;
	final ModemStateMonitor owner;
}
