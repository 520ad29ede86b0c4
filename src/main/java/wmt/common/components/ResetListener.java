/*
 * Action handler that, on every action event, passes the owner's current selection to
 * owner.lockControl.reset.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener {
    private LockPanelOwner owner;

    ResetListener(LockPanelOwner owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.lockControl.reset(owner.selection);
    }
}
