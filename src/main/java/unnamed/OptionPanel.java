package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A check box that shows and sets one option.
 */
public class OptionPanel extends JPanel {
    final Selectable option;
    final JCheckBox checkBox;

    public OptionPanel(String label, Selectable option) {
        this.option = option;
        checkBox = new JCheckBox(label);
        add(checkBox);
        checkBox.addActionListener(new CheckBoxToggleListener(this));
        refresh();
    }

    /** Shows the option's state in the check box. */
    void refresh() {
        checkBox.setSelected(option.isSelected());
    }
}
