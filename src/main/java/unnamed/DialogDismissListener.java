/*
 * Action listener that disposes its dialog on each action; it behaves the same as
 * DialogCloseListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DialogDismissListener implements ActionListener {
    private JDialog dialog;

    DialogDismissListener(JDialog dialog) {
        this.dialog = dialog;
    }
    public final void actionPerformed(ActionEvent ae) {
        dialog.dispose();
    }
}
