/*
 * A Runnable that shows an ErrorDialog's collected warning messages under a fixed heading. When
 * the dialog is not already visible, it also shows it with its checkbox.
 */
package unnamed;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;

final class WarningDialogRunner
implements Runnable {
    private ErrorDialog dialog;

    WarningDialogRunner(ErrorDialog errorDialog) {
        this.dialog = errorDialog;
    }

    @Override
    public final void run() {
        // The message text is refreshed even when the dialog is already open, so warnings that
        // arrive later are added to the visible dialog.
        ErrorDialog.showMessage(this.dialog, "Operation completed with warnings:", (String[])this.dialog.messages.toArray(new String[0]));
        if (!this.dialog.isVisible()) {
            this.dialog.setCheckBoxVisible(true);
            this.dialog.setLocationRelativeTo(this.dialog.getOwner());
            this.dialog.setVisible(true);
            // Messages are cleared only after setVisible returns, and only on the path that opened
            // the dialog; when it was already visible they are kept.
            this.dialog.messages.clear();
            if (this.dialog.isCheckBoxSelected()) {
                // A selected checkbox stores the hideWarningDialog preference as true.
                ResourceType.setFlag(PreferenceKey.hideWarningDialog, true);
            }
        }
    }
}
