package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The banner's fix button: has the problem the status shows put right.
 */
final class FixButtonListener implements ActionListener
{
	private final FixBanner owner;

	FixButtonListener(FixBanner owner)
	{
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e)
	{
		((Identifiable) owner.status.getValue()).refresh();
	}
}
