package unnamed;


import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The label shows "..." until a status arrives, and clearStatus() returns it to that state and
 * disables it.
 */
public final class StatusPanel implements ComponentSource2 {
	final JLabel statusLabel = new JLabel();
	final ContainerPanel holder = new ContainerPanel(new BorderLayout());
	private final Binder2 binder = new Binder2();

	public StatusPanel(String toolTip) {
		this.statusLabel.setText("...");
		this.statusLabel.setName("statusLabel");
		this.statusLabel.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
		this.statusLabel.setToolTipText(toolTip);
		this.holder.add(this.statusLabel, "Center");
	}

	public final void bindStatus(Accessor source) {
		this.binder.bind(source, this.holder, new StatusCallback(this, source));
	}

	public final JComponent getComponent() {
		return this.holder;
	}

	static void clearStatus(StatusPanel panel) {
		panel.holder.setChildEnabled(panel.statusLabel, false);
		panel.statusLabel.setText("...");
		panel.statusLabel.setIcon(null);
	}

	/**
	 * Re-enables the label and shows the status name and icon.
	 */
	static void showStatus(StatusPanel panel, StatusInfo status) {
		panel.holder.setChildEnabled(panel.statusLabel, true);
		panel.statusLabel.setText(status.getName());
		panel.statusLabel.setIcon(status.getIcon());
	}
}
