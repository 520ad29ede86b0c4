/*
 * Forwards every action event unchanged to the LicensePanel's handleAction; the package-private
 * constructor delegates to a private one that ignores its byte argument.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener3
	implements ActionListener
{
	public final void actionPerformed(ActionEvent actionevent)
	{
		handler.handleAction(actionevent);
	}
	
	private LicensePanel handler;

	private DelegatingActionListener3(LicensePanel actionHandler, byte byte0)
	{
		handler = actionHandler;
	}

	DelegatingActionListener3(LicensePanel actionHandler)
	{
		this(actionHandler, (byte)0);
	}
}
