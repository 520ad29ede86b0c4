/*
 * On each timer tick, advances the owning ThrobberButton's throb through
 * ThrobberButton.advanceThrob.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThrobTimerListener implements ActionListener
{
	private ThrobberButton owner = null;

	ThrobTimerListener(ThrobberButton owner)
	{
		this.owner = owner;
	}

    public final void actionPerformed(ActionEvent e)
    {
		ThrobberButton.advanceThrob(owner);
    }
}
