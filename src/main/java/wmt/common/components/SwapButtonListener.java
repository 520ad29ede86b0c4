package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Swap: the controller swaps the primary and secondary (east and west) of the panel's target.
 */
final class SwapButtonListener implements ActionListener {

    private final RevertiveSwitchPanel owner;

    SwapButtonListener(RevertiveSwitchPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.controller.updateItem(owner.target);
    }
}
