package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A dialog of a frame that tells its subclass when the user closes it.
 */
abstract class FrameDialog extends JDialog
{
	FrameDialog(JFrame parent)
	{
		super(parent);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				onClose();
			}
		});
	}

	/** Called when the dialog is being closed. */
	public abstract void onClose();
}
