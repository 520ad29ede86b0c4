package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class EjectAction implements ActionListener
{
	private ValueHolder7 drive;

	/**
	 * This intializes the item to control the drive's state
	 * @param d The drive's state to set to either ejected or not ejected
	 */
	EjectAction(final ContextMenuBuilder parent, final ValueHolder7 d)
	{
		this.drive = d;
	}

	/**
	 * Given the current drive's state, this action handler will either eject or reinject
	 * the disk drive
	 */
	public final void actionPerformed(final ActionEvent e)
	{
		if(drive.getValue() == TrafficState.DISABLED)
		{
			drive.setValue(TrafficState.ENABLED);
		}
		else
		{
			//show a confirmation dialog
			int selection = JOptionPane.showConfirmDialog(
				null, 
				Localizer.getMessage("MENU_EJECT"), 
				Localizer.getMessage("MENU_EJECT_DIALOG"), 
				JOptionPane.YES_NO_OPTION);
				
			if(selection == 0)
			{
				drive.setLowBound(new DecimalValue(60.0));
				drive.setValue(TrafficState.DISABLED);
			}
		}
	}
}
