/*
 * Turns each action event into one toggle of the panel's advanced model, ignoring the event's own
 * details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdvancedToggleListener implements ActionListener
{
	private PerformanceFilterPanel panel;

	AdvancedToggleListener(final PerformanceFilterPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt)
	{
		panel.advancedModel.toggle();
	}
}
