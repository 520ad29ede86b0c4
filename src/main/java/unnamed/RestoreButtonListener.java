package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the button presses of the restore configuration panel to the panel.
 */
final class RestoreButtonListener implements ActionListener {
    private final RestoreConfigurationPanel panel;

    RestoreButtonListener(RestoreConfigurationPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.actionPerformed(e);
    }
}
