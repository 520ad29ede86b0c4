/*
 * Window listener that calls Dialog2.handleClose for its dialog both while the window is closing
 * and after it has closed.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogCloseAdapter extends WindowAdapter
{
	private Dialog2 owner;

	DialogCloseAdapter(Dialog2 owner)
	{
		this.owner = owner;
	};
	public final void windowClosed(final WindowEvent e)
	{
		Dialog2.handleClose(this.owner);
	}

	public final void windowClosing(final WindowEvent e)
	{
		Dialog2.handleClose(this.owner);
	}

}
