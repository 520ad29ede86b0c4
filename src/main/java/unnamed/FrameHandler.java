/*
 * Dialog on the given frame that saves the settings object when onClose runs.
 */
package unnamed;

import javax.swing.JFrame;

final class FrameHandler extends FrameDialog
{
	private Settings2 handler;
	FrameHandler(Settings2 handler, JFrame parent)
    {
		super( parent);
		this.handler = handler;
	}

	public void onClose()
    {
		handler.save();
	}
}
