/*
 * Button handler that, on each action, adds the owning panel's current target to the panel's
 * controller collection.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisprotectListener implements ActionListener {

    private RevertiveSwitchPanel owner;

    DisprotectListener(RevertiveSwitchPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.controller.addItem(owner.target);
    }
}
