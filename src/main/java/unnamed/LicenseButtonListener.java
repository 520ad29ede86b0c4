package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** LicensePanel's button events go to the panel. */
final class LicenseButtonListener implements ActionListener {
    private final LicensePanel panel;

    LicenseButtonListener(LicensePanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        panel.handleAction(event);
    }
}
