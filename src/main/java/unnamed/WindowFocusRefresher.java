/*
 * Refreshes its owner on every window focus gain, repeated gains included; losing focus does
 * nothing.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * Listens for changes in focus
 * 
 */
final class WindowFocusRefresher implements WindowFocusListener
{
	private Refreshable owner;

	WindowFocusRefresher(Refreshable host)
	{
		this.owner = host;
	}
	public final void windowGainedFocus(WindowEvent event)
	{
		owner.refresh();
	}

	public final void windowLostFocus(WindowEvent event)
	{}

}
