/*
 * Action handler that, on every action event, passes the owner's current selection to
 * owner.lockControl.apply.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyListener implements ActionListener {
    private LockPanelOwner owner;

    ApplyListener(LockPanelOwner owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.lockControl.apply(owner.selection);
    }
}
