package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandler3 implements ActionListener
{
	private CircuitLoopbackPanel handler;
	
	private ActionHandler3(CircuitLoopbackPanel handler, byte ignored)
    {
		this.handler = handler;
	}

	/**
	 * Any action clears the panel's circuit selection.
	 */
	public void actionPerformed(ActionEvent event)
    {
    	handler.clearCircuitSelection();
    }

	ActionHandler3(CircuitLoopbackPanel handler)
	{
		this(handler, (byte) 0);
	}
}
