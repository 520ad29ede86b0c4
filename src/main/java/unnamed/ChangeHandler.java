/*
 * Forwards each Swing change event to CircuitTabs.showSelectedScreen with the stored tabs object
 * and ignores the event's contents.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChangeHandler implements ChangeListener
{
	private CircuitTabs handler;
	
	ChangeHandler(CircuitTabs handler)
    {
		this.handler = handler;
	}

	public void stateChanged(ChangeEvent event)
    {
		CircuitTabs.showSelectedScreen(handler);
    }
}
