/*
 * Flips the dialog between expanded and collapsed on each action by passing the negation of its
 * current flag.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleActionListener implements ActionListener {
    private Dialog2 dialog;

    public final void actionPerformed(ActionEvent event) {
        this.dialog.setExpanded(!this.dialog.expanded);
    }

    ToggleActionListener(Dialog2 dialog) {
        this.dialog = dialog;
    }
}
