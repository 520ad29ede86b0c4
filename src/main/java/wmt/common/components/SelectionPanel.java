package wmt.common.components;

import java.awt.BorderLayout;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows, below the interface table, a caption and which of the choices is selected.
 */
final class SelectionPanel extends JPanel {
    private final JLabel header = new JLabel();
    private final JComboBox choices = new JComboBox();

    SelectionPanel(InterfaceTablePanel owner) {
        super(new BorderLayout(6, 0));
        header.setLabelFor(choices);
        choices.setName("Selection");
        choices.setEnabled(false);
        add(header, BorderLayout.WEST);
        add(choices, BorderLayout.CENTER);
    }

    void setHeader(String text) {
        header.setText(text);
    }

    void setChoices(ComboBoxModel model) {
        choices.setModel(model);
    }

    void setSelection(Object selection) {
        // Shown whether or not the choices hold it.
        choices.getModel().setSelectedItem(selection);
    }
}
