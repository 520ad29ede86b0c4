package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The window-size dialog's size buttons: the owner window takes the chosen size.
 */
final class SizeSelectionListener implements ActionListener {
    private final WindowSizeDialog dialog;

    SizeSelectionListener(WindowSizeDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        WindowSizeDialog.access$700(dialog);
    }
}
