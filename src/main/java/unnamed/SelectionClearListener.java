/*
 * Action listener that clears the loopback panel's circuit selection on any action; the package
 * constructor delegates to a private one whose byte argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionClearListener implements ActionListener
{
	private CircuitLoopbackPanel handler;
	
	private SelectionClearListener(CircuitLoopbackPanel handler, byte ignored)
    {
		this.handler = handler;
	}

	public void actionPerformed(ActionEvent event)
    {
    	handler.clearCircuitSelection();
    }

	SelectionClearListener(CircuitLoopbackPanel handler)
	{
		this(handler, (byte) 0);
	}
}
