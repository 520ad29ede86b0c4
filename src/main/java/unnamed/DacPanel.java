/*
 * Builds a titled two-row grid panel with the aggregation group id shown as a value and an
 * editable count of transport channels. bind hooks both to the scope's AGG_GROUP_ID and
 * AGG_NUM_VCS attributes, and attach registers the two captions with the enclosing layout.
 */
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.GridConstraints;

/** The link aggregation master's settings (DAC side): its group and the number of transport channels it aggregates. */
final class DacPanel implements ComponentSource2 {
    private final ContainerPanel panel = new ContainerPanel(new ColumnLayout());
    private final JLabel groupLabel = new JLabel(Localizer.getString("ETH_L1_AGG_GROUP_ID"));
    private final FormattedValueLabel groupValue = new FormattedValueLabel();
    private final LabeledNumberField vcs = new LabeledNumberField(0);

    DacPanel() {
        panel.setBorder(BorderFactory.createTitledBorder(Localizer.getString("ETH_L1_AGGREGATION_SETTINGS_MASTER")));
        vcs.getLabel().setText(Localizer.getString("ETH_L1_AGG_NUM_VCS"));
        vcs.setColumns(3);
        panel.add(groupLabel, GridConstraints.at(0, 0).defaults().build());
        panel.add(groupValue.getComponent(), GridConstraints.at(1, 0).defaults().build());
        panel.add(vcs.getLabel(), GridConstraints.at(0, 1).defaults().build());
        panel.add(vcs.getField(), GridConstraints.at(1, 1).anchorWest().build());
    }

    public final JComponent getComponent() {
        return panel;
    }

    /** Gives the captions their mnemonics in the enclosing panel's layout. */
    final void attach(Layout layout) {
        layout.addAligned(groupLabel, 71);
        layout.addAligned(vcs.getLabel(), 86);
    }

    /**
     * Until bind runs, the channel field holds the 0 it was built with, so bind must run before
     * the terminal's values show.
     */
    final void bind(Scope scope) {
        groupValue.bind(scope.fetch(Attributes2.AGG_GROUP_ID));
        // The channel count is bound with the constant 1, the constant 255 and the constant 1
        // ahead of the AGG_NUM_VCS attribute, in the order LabeledNumberField.bind takes them.
        vcs.bind(ConstantValue.ONE, new ConstantValue(new DecimalValue(255)), ConstantValue.ONE, scope.fetch(Attributes2.AGG_NUM_VCS));
    }
}
