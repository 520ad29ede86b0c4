/*
 * Shows an information dialog over the owner's frame saying the application is locked out by the
 * given name.
 */
package unnamed;

import javax.swing.JOptionPane;

import wmt.common.app.AppInfo;

final class LockOutMessage
	implements Runnable
{
	private FrameToggleController owner;
	private String name;
	LockOutMessage(FrameToggleController owner, String name)
	{
		this.owner = owner;
		this.name = name;
	}

	public final void run()
	{
		// The flag stays set while the modal dialog is open, so a run during that time returns
		// without a second dialog; it is cleared once the dialog closes.
		if (owner.initialized)
			return;

		owner.initialized = true;
		JOptionPane.showMessageDialog(owner.frame,
			MessageKey.LOCK_OUT
			.format(AppInfo.getName(), name),
			MessageKey.LOCK_OUT_TITLE
			.format(new String[0]), 1);

		owner.initialized = false;
	}
}
