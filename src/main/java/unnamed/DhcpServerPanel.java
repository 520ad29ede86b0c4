/*
 * Panel for a DHCP server setting: a checkbox enables the server, two address fields give the
 * first and last address of the range, and a label shows the model's message with a valid or
 * invalid icon. The checkbox and both fields report user input through listener objects that are
 * handed this panel. refresh copies the model's state back into every widget. setModel must be
 * called before refresh or onModelChanged can run for that model, since refresh reads this.model.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

public final class DhcpServerPanel extends ContainerPanel {
	JCheckBox enableDhcpBox = new JCheckBox("Enable DHCP Server");
	private ContainerPanel rangePanel = new ContainerPanel(new ColumnLayout());
	KeyAwarePanel firstField = new KeyAwarePanel(AddressCondition.ALWAYS);
	KeyAwarePanel lastField = new KeyAwarePanel(AddressCondition.ALWAYS);
	private JLabel statusLabel = new JLabel();
	DhcpServerConfig model;

	public DhcpServerPanel(Layout col) {
		super(new ColumnLayout());
		enableDhcpBox.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
		// Besides being placed in this panel, the checkbox and both labels are also registered
		// with the layout passed in.
		col.addComponent(enableDhcpBox, 80, true);
		enableDhcpBox.addActionListener(new SelectionSyncListener(this));
		final JLabel firstLabel = new JLabel("First:");
		// setLabelFor ties each label to its field, so the label's mnemonic and accessible name
		// refer to that field.
		firstLabel.setLabelFor(firstField);
		col.addComponent(firstLabel, -1);
		final JLabel lastLabel = new JLabel("Last:");
		lastLabel.setLabelFor(lastField);
		col.addComponent(lastLabel, -1);
		firstField.addListener(new FirstFieldCallback(this));
		lastField.addListener(new LastFieldCallback(this));
		rangePanel.add(new JLabel("IP address range"), new GridConstraints(0, 0).insets(new Insets(0, 0, 0, 0)).build());
		rangePanel.add(firstLabel, new GridConstraints(1, 0).insets(new Insets(0, 6, 0, 0)).build());
		rangePanel.add(firstField, new GridConstraints(2, 0).insets(new Insets(0, 6, 0, 0)).build());
		rangePanel.add(lastLabel, new GridConstraints(1, 1).insets(new Insets(6, 6, 0, 0)).build());
		rangePanel.add(lastField, new GridConstraints(2, 1).insets(new Insets(6, 6, 0, 0)).build());
		this.add(enableDhcpBox, new GridConstraints(0, 0).insets(new Insets(0, 0, 0, 0)).build());
		this.add(rangePanel, new GridConstraints(0, 1).insets(new Insets(6, 60, 0, 0)).build());
		this.add(statusLabel, new GridConstraints(1, 1).insets(new Insets(6, 30, 0, 0)).build());
		this.add(new EmptyPanel(), new GridConstraints(1, 2).fillBoth().build());
		// The panel starts disabled.
		this.setEnabled(false);
	}

	public final void setModel(DhcpServerConfig model) {
		this.model = model;
	}

	public final void onModelChanged(ValidatableModel model) {
		// Compared by identity, so notices about any other model are ignored.
		if(model == this.model)
			refresh();
	}

	public final void refresh() {
		// The range fields and the status label are enabled only while the model reports DHCP as
		// enabled.
		final boolean active = this.model.isDhcpEnabled();
		setChildEnabled(this.rangePanel, active);
		setChildEnabled(this.statusLabel, active);
		// The checkbox is reset from the model, so a user toggle stays only if the model took it.
		this.enableDhcpBox.setSelected(active);
		this.firstField.setAddress(this.model.getFirstAddress());
		this.lastField.setAddress(this.model.getLastAddress());
		// The message is shown whatever the validity; only the icon is chosen by isValid.
		final String status = this.model.getErrorMessage();
		ImageIcon icon;
		if(this.model.isValid()) {
			icon = Icons.VALID.getIcon(this, false);
		}
		else {
			icon = Icons.INVALID.getIcon(this, false);
		}
		this.statusLabel.setText(status);
		this.statusLabel.setIcon(icon);
	}
}
