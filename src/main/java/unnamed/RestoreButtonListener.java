package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the button presses of the restore configuration panel, or of its confirmation dialog, to
 * their owner.
 */
final class RestoreButtonListener implements ActionListener {
    private final RestoreConfigurationPanel panel;
    private final RestoreConfirmDialog dialog;

    RestoreButtonListener(RestoreConfigurationPanel panel) {
        this.panel = panel;
        this.dialog = null;
    }

    RestoreButtonListener(RestoreConfirmDialog dialog) {
        this.panel = null;
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        if (panel != null)
            panel.actionPerformed(e);
        else
            RestoreConfirmDialog.onButtonPressed(dialog, e.getSource());
    }
}
