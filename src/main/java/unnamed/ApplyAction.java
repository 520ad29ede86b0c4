package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The window-size dialog's Apply and its size buttons: resizes the owner window to the selected size.
 */
final class ApplyAction implements ActionListener {
    private final WindowSizeDialog dialog;

    ApplyAction(WindowSizeDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        WindowSizeDialog.applySize(dialog);
    }
}
