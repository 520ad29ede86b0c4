/*
 * Applies the dialog's changes and then hides its window, in that order, when the action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyAndHideListener implements ActionListener {
    private Dialog2 dialog;

    public final void actionPerformed(ActionEvent event) {
        Dialog2.applyChanges(this.dialog);
        this.dialog.dialog.hide();
    }

    ApplyAndHideListener(Dialog2 dialog) {
        this.dialog = dialog;
    }
}
