/*
 * Keeps a label centred over a connector panel's bounds, placing it once at construction and again
 * whenever the listened component moves or resizes.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;

final class CenteredLabelListener
	extends ComponentAdapter
{
	private ConnectorPanel frame;
	private JLabel label;

	CenteredLabelListener(TransmitPanel panel,
						  ConnectorPanel frame,
						  JLabel label)
	{
		super();

		this.frame = frame;
		this.label = label;

		// Positions the label at once, before any move or resize event arrives.
		centerLabel();
	}

	private void centerLabel()
	{
		java.awt.Rectangle frameBounds = frame.getBounds();
		Dimension labelSize = label.getSize();

		// Centre is the origin plus half the spare space; e.g. x 100, width 80 and label width 20
		// give 100 + 30 = 130, and a label wider than the frame gets a position left of its x.
		label.setLocation(frameBounds.x + (frameBounds.width - labelSize.width) / 2,
						  frameBounds.y + (frameBounds.height - labelSize.height) / 2);
	}

	public final void componentMoved(ComponentEvent event)
	{
		centerLabel();
	}

	public final void componentResized(ComponentEvent event)
	{
		centerLabel();
	}
}
