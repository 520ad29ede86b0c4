/*
 * Hands each action event straight to the dialog's close, ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The window-size dialog's Close.
 */
final class CloseAction implements ActionListener {
    private final WindowSizeDialog dialog;

    CloseAction(WindowSizeDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.close();
    }
}
