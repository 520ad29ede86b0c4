/*
 * Shows a warning icon and a Fix button in a left-flowing panel that starts hidden; bind attaches
 * a status accessor whose changes a StatusLabelUpdater reacts to, while a FixButtonListener
 * handles the button.
 */
package unnamed;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.Icons;

public final class FixBanner
	implements ComponentSource2
{
	final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 6));

	final JLabel label;
	private final JButton fixButton;

	private final Binder2 controller;

	Accessor status;

	public FixBanner()
	{
		label = new JLabel(Icons.WARNING.getIcon());
		fixButton = new JButton(Localizer.getString("COMMON_FIX"));
		controller = new Binder2();

		panel.add(label);
		panel.add(fixButton);

		panel.setVisible(false);
		fixButton.addActionListener(new FixButtonListener(this));
	}

	public final void bind(Accessor status, JComponent context)
	{
		// Kept in a package-visible field, since the updater and the button listener receive only
		// this banner.
		this.status = status;
		controller.bind(status, context, new StatusLabelUpdater(this));
	}

	public final JComponent getComponent()
	{
		return panel;
	}
}
