/*
 * Hides the dialog's window without applying its changes, unlike the apply-and-hide listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HideActionListener implements ActionListener {
    private Dialog2 dialog;

    public final void actionPerformed(ActionEvent event) {
        this.dialog.dialog.hide();
    }

    HideActionListener(Dialog2 dialog) {
        this.dialog = dialog;
    }
}
