/*
 * Keeps a label showing the diagram's icon centered over a connector panel. The constructor adds
 * the label to the diagram's connectorPanel, sizes it to its preferred size and centers it, and
 * each move or resize event centers it again.
 */
package wmt.common.components;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;

import unnamed.ConnectorPanel;

final class CenteredLabelListener
		extends ComponentAdapter
{
	CenteredLabelListener(ProtectionDiagramPanel diagram, ConnectorPanel connector)
	{
		owner = diagram;
		panel = connector;
		label = new HideWhenDisabledLabel(this, diagram.icon);
		diagram.connectorPanel.add(label);
		label.setSize(label.getPreferredSize());
		centerLabel();
	}

	private void centerLabel()
	{
		Rectangle bounds = panel.getBounds();
		Dimension size = label.getSize();
		// Example: bounds x 10, width 100 and a label width of 20 give x = 10 + (100 - 20) / 2 =
		// 50; y is worked out the same way.
		label.setLocation(bounds.x + (bounds.width - size.width) / 2, bounds.y + (bounds.height - size.height) / 2);
	}

	public final void componentMoved(ComponentEvent e)
	{
		centerLabel();
	}

	public final void componentResized(ComponentEvent e)
	{
		centerLabel();
	}

	private JLabel label;
	private ConnectorPanel panel;
	private ProtectionDiagramPanel owner;
}
