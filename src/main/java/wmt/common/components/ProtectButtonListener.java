package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Protect...: the controller offers the protection choices for the panel's target.
 */
final class ProtectButtonListener implements ActionListener {

    private final RevertiveSwitchPanel owner;

    ProtectButtonListener(RevertiveSwitchPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.controller.removeItem(owner.target);
    }
}
