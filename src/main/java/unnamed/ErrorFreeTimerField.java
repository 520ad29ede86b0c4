/*
 * A label and a combo box in one panel. setValue attaches to a Filter and listens for its changes.
 * refresh rebuilds the items from the filter's valid values and selects its current value.
 * actionPerformed writes the user's choice back to the filter. The updating flag keeps refresh's
 * own changes from being taken as user choices.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.Filter;

/**
 * A labelled choice of the error-free time (in seconds) among the valid values of a Filter. A
 * choice is written to the filter at once; a change of the filter is shown.
 */
final class ErrorFreeTimerField implements ActionListener, ChangeListener2 {

    private final JPanel panel = new JPanel(new BorderLayout(6, 0));
    private final JLabel label;
    private final JComboBox combo = new JComboBox();
    private Filter filter;
    /**
     * True only while refresh swaps the model and selection, so the action events fired then are
     * ignored.
     */
    private boolean updating;

    ErrorFreeTimerField(String text) {
        label = new JLabel(text);
        label.setLabelFor(combo);
        combo.setName("errorFreeTimerCombo");
        combo.addActionListener(this);
        panel.setOpaque(false);
        panel.add(label, BorderLayout.NORTH);
        panel.add(combo, BorderLayout.CENTER);
    }

    public final JComponent getComponent() {
        return panel;
    }

    /** A null text hides the label. */
    public final void setLabelText(String text) {
        label.setText(text);
        label.setVisible(text != null);
    }

    public final void setValue(Filter value) {
        // A different filter moves the listener over to it; the same filter only refreshes.
        if (value != filter) {
            if (filter != null) {
                filter.removeChangeListener(this);
            }
            filter = value;
            filter.addChangeListener(this);
        }
        refresh();
    }

    public final void onChange(FlaggedEvent event) {
        refresh();
    }

    private void refresh() {
        // Example: with valid values 5 and 10 and a filter value of 7, the non-editable combo
        // rejects 7 and shows 5. Since updating is set, 5 is not written back.
        int[] values = filter.getValidValues();
        Integer[] items = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            items[i] = Integer.valueOf(values[i]);
        }
        updating = true;
        try {
            combo.setModel(new DefaultComboBoxModel(items));
            combo.setSelectedItem(Integer.valueOf(filter.getValue()));
        } finally {
            updating = false;
        }
    }

    public final void actionPerformed(ActionEvent e) {
        // An empty list of valid values leaves nothing selected; the null check skips that case.
        if (!updating && filter != null && combo.getSelectedItem() != null) {
            filter.setValue(((Integer) combo.getSelectedItem()).intValue());
        }
    }
}
