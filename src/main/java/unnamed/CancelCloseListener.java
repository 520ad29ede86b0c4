package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel and Close of the reset dialog: closes it, cancelling a reset still downloading.
 */
final class CancelCloseListener implements ActionListener {
    private final ResetDialog dialog;

    CancelCloseListener(ResetDialog dialog, ModuleResetView view) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        dialog.dismiss();
    }
}
