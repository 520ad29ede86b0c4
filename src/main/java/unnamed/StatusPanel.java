/*
 * Status label inside a holder panel: bindStatus binds an accessor to the holder with a
 * StatusCallback, and bindLock stores a LockSource and binds its accessor with an IconRefresher.
 * The static clearStatus and showStatus switch the label between a disabled placeholder and an
 * enabled name with its icon. Both bindings go through the one Binder2, tied to the holder.
 */
package unnamed;


import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class StatusPanel implements ComponentSource2 {
	final JLabel statusLabel = new JLabel();
	final ContainerPanel holder = new ContainerPanel(new BorderLayout());
	private final Binder2 binder = new Binder2();
	/** The lock shown as the label's icon (IconRefresher); a panel bound to none shows none. */
	LockSource lockSource;
	static final Icon LOCKED_ICON = Icons.load(StatusPanel.class, "locked.png");
	static final Icon UNLOCKED_ICON = Icons.load(StatusPanel.class, "unlocked.png");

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

	/** Shows the lock's state as the label's icon, locked or unlocked, as it changes. */
	public final void bindLock(LockSource source) {
		this.lockSource = source;
		this.binder.bind(source.getAccessor(), this.holder, new IconRefresher(this));
	}

	public final JComponent getComponent() {
		return this.holder;
	}

	/**
	 * Returns the label to the constructor's "..." text, disabled and without an icon.
	 */
	static void clearStatus(StatusPanel panel) {
		panel.holder.setChildEnabled(panel.statusLabel, false);
		panel.statusLabel.setText("...");
		panel.statusLabel.setIcon(null);
	}

	/**
	 * Enables the label and shows the status's name and icon; status must not be null.
	 */
	static void showStatus(StatusPanel panel, StatusInfo status) {
		panel.holder.setChildEnabled(panel.statusLabel, true);
		panel.statusLabel.setText(status.getName());
		panel.statusLabel.setIcon(status.getIcon());
	}
}
