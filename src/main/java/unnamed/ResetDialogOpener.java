/*
 * Opens the reset dialog of the given module reset view on any action event, through the view's
 * static helper.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetDialogOpener implements ActionListener {
    private ModuleResetView owner;

    ResetDialogOpener(ModuleResetView moduleResetView) {
        owner = moduleResetView;
    }

    public final void actionPerformed(ActionEvent event) {
        ModuleResetView.openResetDialog(owner);
    }
}
