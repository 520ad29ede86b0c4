/*
 * Builds a two-row grid-bag panel of captions and value labels when constructed; setSources later
 * binds each label to its accessor, and getComponent hands the panel out for placing.
 */
package portal.diagnostics.ethernet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.Accessor;
import unnamed.FormattedValueLabel;
import unnamed.MacAddressTable;

/**
 * Beside the MAC address table: the port capacity, as last read and as polled.
 */
final class CapacityPanel {
    private final JPanel panel = new JPanel(new GridBagLayout());
    private final FormattedValueLabel ingressRate = new FormattedValueLabel();
    private final FormattedValueLabel maxCapacity = new FormattedValueLabel();

    CapacityPanel(MacAddressTable model) {
        add(0, "Ingress Rate:", ingressRate);
        add(1, "Port Capacity:", maxCapacity);
    }

    /**
     * Puts the caption in column 0 and the value in column 1 of the given row, both anchored west
     * and not stretched; the 6-pixel bottom insets space the rows, and the caption's 6-pixel right
     * inset separates it from its value.
     */
    private void add(int row, String caption, FormattedValueLabel value) {
        panel.add(new JLabel(caption), new GridBagConstraints(0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
        panel.add(value.getComponent(), new GridBagConstraints(1, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    }

    void setSources(Accessor ingress, Accessor capacity) {
        ingressRate.bind(ingress);
        maxCapacity.bind(capacity);
    }

    JComponent getComponent() {
        return panel;
    }
}
