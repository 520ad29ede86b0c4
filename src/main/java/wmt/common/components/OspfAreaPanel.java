package wmt.common.components;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import unnamed.ColumnLayout;
import unnamed.OspfAreaId;
import unnamed.Preconditions;
import unnamed.AreaMode;
import unnamed.EmptyPanel;
import wmt.common.gui.utilities.GridConstraints;
import unnamed.LimitedTextField;
import unnamed.ContainerPanel;

/**
 OSPF area editor panel.
 */
final class OspfAreaPanel extends ContainerPanel {

    private JCheckBox enableCheckBox = new JCheckBox("Enable OSPF Area");
    LimitedTextField areaField = new LimitedTextField();
    private JLabel areaLabel = new JLabel("Area Mode");
    JComboBox modeCombo;

    /**
     Instance data.
     */
    private boolean enabled = false;
    final OspfConfigPanel owner;

    /**
     Constructor.
     */
    public OspfAreaPanel(final OspfConfigPanel owner) {
        // Initialize inherited variables
        super(new ColumnLayout());

        // Initialize member variables
        this.owner = owner;
        // Starts with an empty model until setModeModel supplies one.
        modeCombo = new JComboBox(new DefaultComboBoxModel());

        // Initialize fields
        areaField.setMaxLength(15);
        areaField.setColumns(9);
        // Keeps the layout from shrinking the field below its nine-column preferred width.
        areaField.setMinimumSize(areaField.getPreferredSize());
        enableCheckBox.setMnemonic('r');
        final String longTip = "<html>The OSPF area is four numbers from 0 to 255 separated"
                + " by dots.<br>The value 0.0.0.0 is not allowed.</html>";
        areaLabel.setLabelFor(modeCombo);
        areaLabel.setDisplayedMnemonic('r');
        enableCheckBox.setToolTipText(longTip);
        areaField.setToolTipText(longTip);
        enableCheckBox.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));

        // Configure panel
        add(enableCheckBox,
                new GridConstraints(0, 0, 2, 1, 0, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(areaField, new GridConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 6, 0, 0), 0, 0));
        add(areaLabel, new GridConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 6, 0, 0), 0, 0));
        add(modeCombo, new GridConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 6, 0, 0), 0, 0));
        add(new EmptyPanel(), new GridConstraints(5, 3, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // Add listeners
        areaField.addTextListener(new AreaTextListener(this, owner));
        areaField.addFocusListener(new AreaFocusListener(this, owner));
        enableCheckBox.addActionListener(new EnableAreaListener(this, owner));
        areaField.setSelectOnFocus(true);
        modeCombo.addActionListener(new AreaModeListener(this, owner));
    }

    /**
     Set enabled status.
     */
    public final void setControlsEnabled(final boolean enabled) {
        // The flag must be stored before updateEnabledState reads it. The text is then checked
        // again so its colour stays current.
        this.enabled = enabled;
        updateEnabledState();
        applyAreaText();
    }

    /**
     Attempts to parse the area field contents. On failure or a zero area the text is set to red.
     */
    final void applyAreaText() {
        // If text conversion works, set black; else set red
        Color color = Color.red;
        // The text stays red and the configuration keeps its old area if parsing throws or the
        // area is zero. Any exception counts as a parse failure.
        OspfAreaId area = null;
        try {
            area = OspfAreaId.parse(areaField.getText());

            // Check for zero
            if (!area.isZero()) {
                // Pass the new ID on to the configuration
                owner.areaConfig.setOutput(area, true);
                color = Color.black;
            }
        } catch (Exception e) {
            ;
        }
        areaField.setForeground(color);
    }

    /**
     * Pushes the checkbox state to the configuration on every call, then enables the field, label
     * and combo only when the checkbox is selected and the panel is enabled.
     */
    final void updateEnabledState() {
        // Pass the new enable state on to the configuration
        final boolean isPort0Enabled = enableCheckBox.isSelected();
        owner.areaConfig.setEnabled(isPort0Enabled, true);

        // Enable/disable controls
        setComponentEnabled(enableCheckBox, enabled);
        setComponentEnabled(areaField, isPort0Enabled && enabled);
        setComponentEnabled(areaLabel, isPort0Enabled && enabled);
        setComponentEnabled(modeCombo, isPort0Enabled && enabled);
    }

    /**
     Set the OSPF area ID.
     */
    public final void setArea(final OspfAreaId area) {
        // Make sure the area is not null
        Preconditions.checkNoNulls(area);

        // Set checkbox to match the configuration
        enableCheckBox.setSelected(owner.areaConfig.isEnabled());

        // Set areaField only if the value has changed
        try {
            // The text is rewritten only when it does not already parse to the same area, so
            // matching text is left as typed.
            final OspfAreaId s = OspfAreaId.parse(areaField.getText());
            if (!s.equals(area)) {
                areaField.setText(area.toString());
            }
        } catch (NumberFormatException e) {
            // The field does not contain a valid area already, so overwrite the old value
            areaField.setText(area.toString());
        }

        // Update component states based on provided value
        updateEnabledState();
        // Validating here also passes the area back to the configuration through setArea.
        applyAreaText();
    }

    /**
     Set the combo model.
     */
    public final void setModeModel(final ComboBoxModel model) {
        modeCombo.setModel(model);
    }

    /**
     Set the selected area mode.
     */
    public final void setSelectedMode(final AreaMode ref) {
        modeCombo.setSelectedItem(ref);
    }
}
