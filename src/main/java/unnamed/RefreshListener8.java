package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener8 implements ActionListener
{
	private PerformanceFilterPanel panel;

	RefreshListener8(final PerformanceFilterPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt)
	{
		panel.advancedModel.toggle();
	}
}
