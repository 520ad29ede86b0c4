package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The peer polarization of a protected link: a primary and a secondary row, each a label, a choice
 * and a note, and a polarity line shown when both rows are. A choice made tells the listener,
 * with the choice's combo box as the event source.
 */
public final class PolarizationPanel extends JPanel {
    private final JLabel[] labels = { new JLabel(), new JLabel() };
    private final JComboBox[] choices = { new JComboBox(), new JComboBox() };
    private final JLabel[] notes = { new JLabel(), new JLabel() };
    private final JLabel polarity = new JLabel();

    public PolarizationPanel(final ModelEventListener listener) {
        super(new GridBagLayout());
        for (int i = 0; i < 2; i++) {
            add(labels[i], new GridBagConstraints(0, i, 1, 1, 0, 0, 17, 0, new Insets(0, 0, 6, 12), 0, 0));
            add(choices[i], new GridBagConstraints(1, i, 1, 1, 0, 0, 17, 0, new Insets(0, 0, 6, 12), 0, 0));
            add(notes[i], new GridBagConstraints(2, i, 1, 1, 1, 0, 17, 0, new Insets(0, 0, 6, 0), 0, 0));
            choices[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    listener.onEvent(new ObjectEvent(e.getSource()));
                }
            });
        }
        add(polarity, new GridBagConstraints(0, 2, 3, 1, 1, 0, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
    }

    public void setPrimaryValues(String label, ComboBoxModel model, String note) {
        setValues(0, label, model, note);
    }

    public void setSecondaryValues(String label, ComboBoxModel model, String note) {
        setValues(1, label, model, note);
    }

    private void setValues(int row, String label, ComboBoxModel model, String note) {
        labels[row].setText(label);
        choices[row].setModel(model);
        notes[row].setText(note);
    }

    public Object getSelection(int row) {
        return choices[row].getSelectedItem();
    }

    public boolean isPrimarySource(Object source) {
        return source == choices[0];
    }

    public boolean isSecondarySource(Object source) {
        return source == choices[1];
    }

    public void setEditable(boolean editable) {
        choices[0].setEnabled(editable);
        choices[1].setEnabled(editable);
    }

    public void setGroupEditable(boolean editable, int row) {
        choices[row].setEnabled(editable);
    }

    /**
     * The choices are the link model's lists, which hold the card's polarity (a choice is written to
     * the card at once): they stay, as nothing else fills them again until the link model changes.
     */
    public void reset() {
    }

    /** Shows both rows, and the polarity line when polarityShown. */
    public void showWithPolarity(String text, boolean polarityShown) {
        showRows(true, true);
        polarity.setText(text);
        polarity.setVisible(polarityShown);
        setVisible(true);
    }

    /** Shows only the primary row, or only the secondary one. */
    public void showPanel(boolean primary) {
        showRows(primary, !primary);
        polarity.setVisible(false);
        setVisible(true);
    }

    private void showRows(boolean primary, boolean secondary) {
        boolean[] shown = { primary, secondary };
        for (int i = 0; i < 2; i++) {
            labels[i].setVisible(shown[i]);
            choices[i].setVisible(shown[i]);
            notes[i].setVisible(shown[i]);
        }
    }
}
