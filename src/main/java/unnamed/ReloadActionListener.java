/*
 * On any action, calls the preferences panel's chooseBrowserPath and then updateBrowserField, so
 * the field is updated after the path step.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadActionListener implements ActionListener {
    private GeneralPreferencesPanel panel;

    ReloadActionListener(GeneralPreferencesPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        this.panel.chooseBrowserPath();
        this.panel.updateBrowserField();
    }
}
