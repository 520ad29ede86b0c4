/*
 * Keeps a menu item in step with the drive state.
 */
package unnamed;

import javax.swing.JMenuItem;

final class EjectMenuUpdater implements Callback
{
	private ValueHolder7 drive;
	private JMenuItem menuItem;

	EjectMenuUpdater(final ContextMenuBuilder parent, final ValueHolder7 drive, final JMenuItem menuItem)
	{
		this.drive = drive;
		this.menuItem = menuItem;
	}

	public final void run()
	{
		// An unavailable drive always disables the item.
		if(drive.isAvailable())
		{
			menuItem.setEnabled(Settings2.enabled());
			// A disabled drive offers re-enabling; any other value offers disabling for removal.
			if(drive.getValue() == TrafficState.DISABLED)
			{
				menuItem.setText(Localizer.getMessage("REENABLE_AFTER_REMOVE"));
			}
			else
			{
				menuItem.setText(Localizer.getMessage("DISABLE_FOR_REMOVE"));
			}
		}
		else
		{
			menuItem.setEnabled(false);
		}
	}
	

}
