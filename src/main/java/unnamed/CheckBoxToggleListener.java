/*
 * Copies the owner panel's check box state into its option on each action, so the option follows
 * the box.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for check box state changes.
 */
final class CheckBoxToggleListener implements ActionListener {
    private OptionPanel owner;

    CheckBoxToggleListener(OptionPanel panel) {
        owner = panel;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        owner.option.setSelected(owner.checkBox.isSelected());
    }
}
