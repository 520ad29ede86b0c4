package unnamed;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Panel for limiting the circuits shown to those matching
 * a name and a component.
 */

final class ComponentSearchPanel extends JPanel {
    /**
     * Label for the search field.
     */
    private JLabel nameLabel = new JLabel();
    /**
     * Search text field.
     */
    private LimitedTextField nameField = new LimitedTextField();
    /**
     * Option for display of items starting with text.
     */
    private JRadioButton startsWithButton = new JRadioButton();
    /**
     * Option for display of items containing text.
     */
    private JRadioButton containsButton = new JRadioButton();
    /**
     * Combo box for selection of a component.
     */
    private JComboBox componentCombo = new JComboBox();
    /**
     * Label for the count field.
     */
    private final JLabel countLabel = new JLabel();
    /**
     * Label for the component combobox text.
     */
    private final JLabel componentLabel = new JLabel();
    /**
     * The user of the component search panel.
     */
    ActionListener listener;
    /**
     * The group of controls enabled together.
     */
    private ValidityGroup validityGroup = new ValidityGroup();

    /**
     * Construct a component search panel.
     * @param listener listener object
     */
    public ComponentSearchPanel(
            final ActionListener listener) {
        // Every control is in the group, so setEnabled shows or hides all of them together.
        validityGroup.add(this.nameLabel);
        validityGroup.add(this.nameField);
        validityGroup.add(this.containsButton);
        validityGroup.add(this.startsWithButton);
        validityGroup.add(this.componentCombo);
        validityGroup.add(this.componentLabel);
        validityGroup.add(this.countLabel);
        this.listener = listener;
        nameLabel.setText("Search by Name:");
        nameLabel.setDisplayedMnemonic('N');
        nameLabel.setLabelFor(nameField);
        // Search text is limited to 32 characters.
        nameField.setMaximumLength(32);
        nameField.addListener(
                new SearchTextListener(this));

        nameField.setSelectAllOnFocus(true);
        nameField.addKeyListener(
                new ArrowKeyListener(this));
        startsWithButton.setText("starts with");
        startsWithButton.setMnemonic('s');
        containsButton.setText("contains");
        containsButton.setMnemonic('o');

        // "starts with" is the default match mode.
        startsWithButton.setSelected(true);
        componentLabel.setText(
                "For Component:");
        componentLabel.setLabelFor(
                componentCombo);
        componentLabel.setDisplayedMnemonic('m');
        // One listener serves both match options and the combo box.
        final SearchFieldListener al =
                new SearchFieldListener(this);
        startsWithButton.addActionListener(al);
        containsButton.addActionListener(al);
        componentCombo.addActionListener(al);

        componentCombo.setFont(
                PortalLookAndFeel.getSmallFont());
        countLabel.setFont(
                PortalLookAndFeel.getSmallFont());

        // The group keeps exactly one option selected. matchesFilter takes the contains branch
        // whenever "starts with" is not selected.
        final ButtonGroup bg = new ButtonGroup();
        bg.add(containsButton);
        bg.add(startsWithButton);

        containsButton.setBorder(
                BorderFactory.createEmptyBorder(2, 2, 2, 2));
        startsWithButton.setBorder(
                BorderFactory.createEmptyBorder(2, 2, 2, 2));

        setLayout(new ColumnLayout());

        add(nameLabel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0,
                18, 0, new Insets(0, 0, 0, 12), 0, 0));
        // Only the name field has horizontal weight, so it alone takes any extra width.
        add(nameField, new GridConstraints(1, 0, 1, 1, 1.0, 0.0,
                18, 2, new Insets(0, 0, 0, 12), 0, 0));
        add(startsWithButton, new GridConstraints(2, 0, 1, 1, 0.0, 0.0,
                18, 0, new Insets(0, 0, 0, 6), 0, 0));
        add(containsButton, new GridConstraints(3, 0, 1, 1, 0.0, 0.0,
                18, 0, new Insets(0, 0, 0, 6), 0, 0));

        add(componentLabel, new GridConstraints(0, 1, 4, 1, 0.0, 0.0,
                17, 2,
                new Insets(6, 0, 0, 12), 0, 0));

        add(componentCombo, new GridConstraints(1, 1, 1, 1, 0.0, 0.0,
                18, 0, new Insets(6, 0, 0, 0), 0, 0));

        add(countLabel, new GridConstraints(0, 2, 4, 1, 0.0, 0.0,
                18, 2, new Insets(12, 0, 0, 0), 0, 0));
    }

    /**
     * Set the component names to be those in the given array.
     * @param componentNames array of component names
     */
    public void setComponentNames(
            final String[] componentNames) {
        // Sorts the caller's array in place. Index 0 is the "Any component" entry, which
        // matchesFilter treats as no component filter.
        Arrays.sort(componentNames,
                new NameComparator(this));
        final DefaultComboBoxModel model =
                new DefaultComboBoxModel();
        model.addElement("Any component");
        for (int i = 0; i < componentNames.length;
             i++) {
            model.addElement(
                    componentNames[i]);
        }
        componentCombo.setModel(model);
    }

    /**
     * Get whether a string matches the values in the
     * search panel.
     *
     * @param name object to be tested
     * @param componentNames component names of the object
     * @return true if the string matches the panel's filter
     */
    public boolean matchesFilter(
            final String name,
            final String[] componentNames) {
        // The assertion runs only with assertions enabled; otherwise a null name fails at
        // toLowerCase.
        assert name != null;
        final String lowerObjName =
                name.toLowerCase().trim();
        final String lowerFieldName =
                nameField.getText()
                        .toLowerCase().trim();

        // An empty object name matches any search text. An empty search text also matches every
        // name, because startsWith("") is true and no tokens are checked.
        final boolean matchesEverything =
                name.length() < 1;
        // componentNames is read only when a specific component is selected, and then it must not
        // be null. The match uses equals against the selected name.
        if (componentCombo.getSelectedIndex()
                != 0) {
            final List list =
                    Arrays.asList(componentNames);
            if (!list.contains(
                    componentCombo.getSelectedItem())) {
                return false;
            }

        }
        if (startsWithButton.isSelected()) {
            return matchesEverything
                    || lowerObjName.startsWith(
                    lowerFieldName);
        } else {
            // Search for individual tokens in the name
            return matchesEverything
                    || matchesTokens(
                    lowerFieldName, lowerObjName);
        }
    }

    /**
     * Check if tokens match name.
     *
     * @param lowerFieldName lower search string
     * @param lowerObjName lower object name
     * @return true if the lower object name
     *         contains all tokens of the search string
     */
    private static boolean matchesTokens(
            final String lowerFieldName,
            final String lowerObjName) {
        // Tokens are split on spaces only and may appear anywhere, in any order. For example, "b
        // a" matches "a-b", but "ab" does not match "a b".
        final StringTokenizer st =
                new StringTokenizer(
                        lowerFieldName, " ");
        while (st.hasMoreTokens()) {
            if (lowerObjName.indexOf(
                    st.nextToken()) == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Update the count label below the circuit
     * search panel.
     * @param displayCount - number of circuit
     * to be displayed
     * @param totalCount - total number of
     * circuits
     */
    public void updateCountLabel(
            final int displayCount,
            final int totalCount) {
        // A subset gets the filter icon with false, and the full list gets it with true. A display
        // count at or above the total counts as the full list.
        final boolean displaySubset =
                (displayCount < totalCount);
        if (displaySubset) {
            countLabel.setIcon(
                    Icons.FILTER_STATUS
                            .getIcon(this, false));
            countLabel.setText(
                    "Filtered list showing "
                            + displayCount
                            + " of "
                            + totalCount
                            + " tributary circuits.");
        } else {
            countLabel.setIcon(
                    Icons.FILTER_STATUS
                            .getIcon(this, true));
            countLabel.setText(
                    "List showing all "
                            + totalCount
                            + " tributary circuits.");
        }
    }

    @Override
    public void setEnabled(
            final boolean enabled) {
        // The group hides the controls with setVisible rather than disabling them.
        super.setEnabled(enabled);
        validityGroup.setVisible(enabled);
    }

    /**
     * Notify the listener with the given command.
     *
     * @param panel   source panel
     * @param command action command
     */
    static void fireAction(
            final ComponentSearchPanel panel,
            final String command) {
        // 1001 is ActionEvent.ACTION_PERFORMED, and the command string is passed as the action
        // command.
        panel.listener.actionPerformed(
                new ActionEvent(panel, 1001, command));
    }

}
