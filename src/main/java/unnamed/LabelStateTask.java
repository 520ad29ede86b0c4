/*
 * Refreshes a status label from a Boolean accessor: without a value it shows a disabled grey
 * reading state, otherwise it picks the on or off colour and tooltip.
 */
package unnamed;

import java.awt.Color;

final class LabelStateTask
	implements Callback
{
	private Accessor source;
	private StatusLabel owner;
	LabelStateTask(StatusLabel owner,
				   Accessor source)
	{
		this.owner = owner;
		this.source = source;
	}

	public final void run()
	{
		if (!source.hasValue())
		{
			owner.label.setEnabled(false);

			// currentColor is what RoundedStatusIcon fills with, so it must be set before the
			// repaint below.
			owner.currentColor = StatusLabel.READING_COLOR;
			owner.label.setForeground(Color.LIGHT_GRAY);
			owner.label.repaint();
			owner.label.setToolTipText("Reading...");

			return;
		}

		owner.label.setEnabled(true);

		// The value must be a Boolean; on shows titleText, off shows detailText.
		Boolean isOn = (Boolean)
					   source.getValue();

		owner.label.setToolTipText(isOn.booleanValue() ? owner.titleText
								   : owner.detailText);

		owner.currentColor = isOn.booleanValue() ? StatusLabel.ON_COLOR
										: StatusLabel.OFF_COLOR;

		owner.label.setForeground(Color.BLACK);
		owner.label.repaint();
	}
}
