/*
 * Edits one alarm destination as an address field, a slot choice and an output choice, converting
 * to and from a Destination through setAction and getAction. Edits in any of the three fields go
 * to one shared ActionRefresher built with this panel. fireDestinationChanged sends a
 * "DestinationChangedEvent" to listeners added with addActionListener. Every label and field sits
 * in one ValidityGroup, so enabling and validation reset reach them together. setError marks all
 * three fields and shows or hides the duplicate warning.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.ColumnLayout;
import unnamed.ActionEventDispatcher;
import unnamed.Localizer;
import unnamed.EmptyPanel;
import wmt.common.gui.utilities.GridConstraints;
import unnamed.AddressCondition;
import unnamed.SlotId;
import unnamed.Destination;
import unnamed.ValidityGroup;
import unnamed.KeyAwarePanel;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;

final class AlarmActionPanel2 extends JPanel
{
	/**
	 * Slot ids 1 through 10 offered by slotCombo; setAction selects one of these by equality with
	 * the parsed SlotId, and JComboBox leaves the selection unchanged when nothing in a
	 * non-editable list matches.
	 */
	private static final SlotId[] SLOT_CHOICES = {
		new SlotId(1),
		new SlotId(2),
		new SlotId(3),
		new SlotId(4),
		new SlotId(5),
		new SlotId(6),
		new SlotId(7),
		new SlotId(8),
		new SlotId(9),
		new SlotId(10)
	};
	
	/**
	 * One listener instance receives edits from the address field and both combos, so all three
	 * report through the same path.
	 */
	private final ActionRefresher ipListener;
	private final ValidityGroup validator = new ValidityGroup();

	/**
	 * Package-visible so code in this package can fire or inspect the registered listeners
	 * directly.
	 */
	final ActionEventDispatcher listeners = new ActionEventDispatcher();

	private final KeyAwarePanel ipField = new KeyAwarePanel(AddressCondition.MATCHING);
	private final JComboBox slotCombo = new JComboBox(SLOT_CHOICES);
	/**
	 * Index i stands for output i + 1: index 0 is output 1 and index 3 is output 4, the mapping
	 * setAction and getAction rely on.
	 */
	private final JComboBox outputCombo = new JComboBox(new String[] { "1", "2", "3", "4" });

	private final JLabel ipLabel =
		new JLabel(Localizer.getString("ALARM_ACTION_IP") + ":");
	private final JLabel slotLabel =
		new JLabel(Localizer.getString("COMMON_SLOT") + ":");
	private final JLabel outputLabel =
		new JLabel(Localizer.getString("ALARM_ACTION_OUTPUT") + ":");
	private final JLabel duplicateLabel =
		new JLabel();
	
	public AlarmActionPanel2()
	{
		// Built here because it needs this panel, and it must exist before it is attached to the
		// fields below.
		ipListener = new ActionRefresher(this);

		// Registering every label and field, including the warning label, lets setEnabled and
		// clearValidation act on all of them with one call.
		validator.add(ipLabel);
		validator.add(ipField);
		validator.add(slotLabel);
		validator.add(slotCombo);
		validator.add(outputLabel);
		validator.add(outputCombo);
		validator.add(duplicateLabel);
		
		duplicateLabel.setText(Localizer.getString("ALARM_ACTION_DUPLICATE"));
		duplicateLabel.setIcon(Icons.WARNING.getIcon(this, false));
		duplicateLabel.setFont(PortalLookAndFeel.getSmallFont());
		// Hidden until setError(true) reports a duplicate.
		duplicateLabel.setVisible(false);

		// GridConstraints arguments are read in GridBagConstraints order: gridx, gridy, width,
		// height, weights, anchor, fill, insets, padding; the controls run left to right in row 0.
		setLayout(new ColumnLayout());

		ipField.setName("ipAddressField");
		ipField.addListener(ipListener);
		slotCombo.setName("slotCombo");
		slotCombo.addActionListener(ipListener);
		slotCombo.setRenderer(new PlainCellRenderer(this));
		outputCombo.setName("outputCombo");
		outputCombo.addActionListener(ipListener);
		outputCombo.setRenderer(new PlainCellRenderer(this));

		// With setLabelFor, pressing the mnemonic on a label moves focus to its field.
		ipLabel.setDisplayedMnemonic('P');
		ipLabel.setLabelFor(ipField);
		slotLabel.setDisplayedMnemonic('S');
		slotLabel.setLabelFor(slotCombo);
		outputLabel.setDisplayedMnemonic('O');
		outputLabel.setLabelFor(outputCombo);

		add(
			ipLabel,
			new GridConstraints(
				0, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 12),
				0, 0));

		add(
			ipField,
			new GridConstraints(
				1, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 24),
				0, 0));
		add(
			slotLabel,
			new GridConstraints(
				2, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 12),
				0, 0));
		add(
			slotCombo,
			new GridConstraints(
				3, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 24),
				0, 0));
		add(
			outputLabel,
			new GridConstraints(
				4, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 12),
				0, 0));
		add(
			outputCombo,
			new GridConstraints(
				5, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0),
				0, 0));
		// Column 6 with weightx 1.0 and horizontal fill takes all spare width, keeping the six
		// controls packed at the left.
		add(
			new EmptyPanel(),
			new GridConstraints(
				6, 0,
				1, 1,
				1.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0),
				0, 0));
		// The warning sits in row 1 under columns 0 to 4, with a 6-pixel gap above it.
		add(
			duplicateLabel,
			new GridConstraints(
				0, 1,
				5, 1,
				1.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(6, 0, 0, 0),
				0, 0));
	} // end of AlarmActionPanel2()

	/**
	 * Priority 1..4 maps to index 0..3; priority 0 gives index -1, which clears the selection, and
	 * any other out-of-range value makes setSelectedIndex throw IllegalArgumentException.
	 */
	public final void setAction(Destination action)
	{
		ipField.setAddress(action.getSource());
		slotCombo.setSelectedItem(SlotId.fromString(action.getTarget().getKey()));
		outputCombo.setSelectedIndex(action.getPriority() - 1);
	} // end of setAction()

	/**
	 * A new Destination is built on each call; index 2 gives priority 3, and an empty output
	 * selection gives priority 0. The cast holds because slotCombo only ever holds SlotId items.
	 */
	public final Destination getAction()
	{
		return new Destination(ipField.getAddress(), (SlotId)slotCombo.getSelectedItem(), outputCombo.getSelectedIndex() + 1);
	} // end of getAction()

	public final void addActionListener(ActionListener listener)
	{
		listeners.addListener(listener);
	} // end of addActionListener()

	/**
	 * JPanel.setEnabled does not reach child components, so the group is told explicitly.
	 */
	public final void setEnabled(final boolean enabled)
	{
		super.setEnabled(enabled);

		validator.setEnabled(enabled);
	} // end of setEnabled()

	public final void clearValidation()
	{
		validator.resetAll();
	} // end of clearValidation()

	/**
	 * true paints all three fields red and shows the warning; false paints them black, not the
	 * look-and-feel default, and hides it.
	 */
	public final void setError(boolean value)
	{
		if (value)
		{
			ipField.setForeground(Color.RED);
			slotCombo.setForeground(Color.RED);
			outputCombo.setForeground(Color.RED);
			duplicateLabel.setVisible(true);
		} // end of if
		else
		{
			ipField.setForeground(Color.BLACK);
			slotCombo.setForeground(Color.BLACK);
			outputCombo.setForeground(Color.BLACK);
			duplicateLabel.setVisible(false);
		} // end of if/else
	} // end of setError()

	// Tells the registered listeners that the destination fields were edited
	void fireDestinationChanged()
	{
		// The source is this panel, so a listener shared by several panels can tell which one
		// changed.
		listeners.fireEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "DestinationChangedEvent"));
	} // end of fireDestinationChanged()
} // end of AlarmActionPanel2 class
