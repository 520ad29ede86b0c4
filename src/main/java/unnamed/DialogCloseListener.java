/*
 * Action listener that disposes the dialog passed to its constructor on every action event it
 * receives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DialogCloseListener implements ActionListener {
    private JDialog dialog;

    DialogCloseListener(JDialog dialog) {
        this.dialog = dialog;
    }
    public final void actionPerformed(ActionEvent evt) {
        dialog.dispose();
    }
}
