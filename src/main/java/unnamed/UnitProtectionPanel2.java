/*
 * Read-only Swing panel showing which unit is primary and which is secondary in unit protection,
 * and the protection type. Each callback stores one piece of state and then rebuilds all three
 * fields through refreshFields, so the fields reflect the latest combination of all callbacks.
 * onEnabled and onVisible do nothing.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import wmt.common.framework.ProtectionType;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class UnitProtectionPanel2 extends ContainerPanel
		implements ModelChangeCallbacks
{
	private final JTextField     primaryField    = new JTextField(24);
	private final JTextField     secondaryField  = new JTextField(24);
	private       JTextField     typeField       = new JTextField(24);
	/**
	 * Decides which field shows this unit. It starts true, so this unit appears as primary until
	 * onActive says otherwise.
	 */
	private       boolean        thisUnitPrimary = true;
	/**
	 * Both names start empty, so an early refresh shows only the suffixes.
	 */
	private       String         thisUnitName    = "";
	private       String         partnerUnitName = "";
	private       ProtectionType protection;

	/**
	 * Each label shares its second constraint argument with its field, and only the fields
	 * stretch.
	 */
	public UnitProtectionPanel2(final UnitProtectionPanel owner)
	{
		this.setLayout(new ColumnLayout());
		PortalLookAndFeel.setTitledBorder(this, "Unit Protection Configuration");

		final JLabel primaryLabel   = new JLabel("Primary:");
		final JLabel secondaryLabel = new JLabel("Secondary:");
		final JLabel typeLabel      = new JLabel("Protection Type:");

		this.primaryField.setEditable(false);
		this.secondaryField.setEditable(false);
		this.typeField.setEditable(false);


		this.add(primaryLabel,    new GridConstraints(0, 0).insets(new Insets(0, 0, 6, 12)).build());
		this.add(primaryField,    new GridConstraints(1, 0).insets(new Insets(0, 0, 6, 0)).stretch().build());
		this.add(secondaryLabel,  new GridConstraints(0, 1).insets(new Insets(0, 0, 0, 12)).build());
		this.add(secondaryField,  new GridConstraints(1, 1).insets(new Insets(0, 0, 6, 0)).stretch().build());
		this.add(typeLabel,       new GridConstraints(0, 2).insets(new Insets(0, 0, 0, 12)).build());
		this.add(typeField,       new GridConstraints(1, 2).insets(new Insets(0, 0, 0, 0)).stretch().build());
	}

	public final void onEnabled(boolean flag) {}

	public final void onVisible(boolean flag) {}

	public final void onChange(final ProtectionType pt)
	{
		this.protection = pt;
		this.refreshFields();
	}

	public final void onActive(final boolean thisUnitPrimary)
	{
		this.thisUnitPrimary = thisUnitPrimary;
		this.refreshFields();
	}

	public final void onAdd(final RemoteService serv)
	{
		// String concatenation turns a null serv into the text "null" here, unlike onRemove.
		this.thisUnitName = ("" + serv);
		this.refreshFields();
	}

	/**
	 * Sets the partner unit's name. A null serv is shown as Unknown.
	 */
	public final void onRemove(final RemoteService serv)
	{
		if (serv == null)
		{
			this.partnerUnitName = "Unknown";
		}
		else
		{
			this.partnerUnitName = ("" + serv);
		}
		this.refreshFields();
	}

	private void refreshFields()
	{
		// For example, with thisUnitPrimary false, this unit named A and the partner named B,
		// primary shows "B (Partner Unit)" and secondary shows "A (This Unit)".
		if (this.thisUnitPrimary)
		{
			this.primaryField.setText(this.thisUnitLabel());
			this.secondaryField.setText(this.partnerUnitLabel());
		}
		else
		{
			this.primaryField.setText(this.partnerUnitLabel());
			this.secondaryField.setText(this.thisUnitLabel());
		}

		// toString is called on the stored protection type, so onChange must deliver a non-null
		// type before onActive, onAdd or onRemove run. Otherwise those calls throw
		// NullPointerException.
		this.typeField.setText(this.protection.toString());
	}

	private String partnerUnitLabel()
	{
		return this.partnerUnitName + " (" + "Partner Unit" + ")";
	}

	private String thisUnitLabel()
	{
		return this.thisUnitName + " (" + "This Unit" + ")";
	}
}
