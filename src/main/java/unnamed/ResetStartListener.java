/*
 * Starts a reset on the owning dialog, through the static ResetDialog.startReset, each time the
 * action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetStartListener
	implements ActionListener
{
	private ResetDialog owner;
	ResetStartListener(ResetDialog owner,
						 ModuleResetView view)
	{
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event)
	{
		ResetDialog
		.startReset

		(

			owner

		)

		;
	}
}
