/*
 * Window listener that closes its Settings2 owner when the user tries to close the window.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MainWindowCloseListener extends WindowAdapter
{
	private Settings2 owner;

	MainWindowCloseListener(Settings2 owner)
	{
		super();
		this.owner = owner;
	}

	public final void windowClosing(WindowEvent event)
	{
		owner.close();
	}
}
