package unnamed;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;

import wmt.common.gui.utilities.KeyBindings;

public class EscapeDialog extends JDialog
{
	public EscapeDialog(Frame owner, String title, boolean modal)
	{
		super(owner, title, modal);
		// Escape on the root pane runs EscapeDismissListener for this dialog.
		KeyBindings.register(getRootPane(), KeyEvent.VK_ESCAPE, new EscapeDismissListener(this));
	}
	public void dismiss()
	{
		// Hides without disposing, so the same dialog can be shown again.
		this.hide();
	}
}
