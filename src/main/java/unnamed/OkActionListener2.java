/*
 * Saves the do-not-ask checkbox state as the hide-close-confirmation preference, marks the dialog
 * confirmed, then hides it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;

final class OkActionListener2 implements ActionListener {

    public final void actionPerformed(ActionEvent event) {
        ResourceType.setFlag(
                PreferenceKey.hideCloseConfirmationDialog,
                dialog.doNotAskCheckBox.isSelected());

        dialog.confirmed = true;
        dialog.hide();
    }

    OkActionListener2(CloseConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    private CloseConfirmationDialog dialog;

}
