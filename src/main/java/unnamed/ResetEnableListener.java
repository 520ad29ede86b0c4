/*
 * Keeps the reset button enabled only while the view reports a selection, re-checked on every list
 * selection change, including those still adjusting.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ResetEnableListener implements ListSelectionListener {
    private ModuleResetView owner;

    ResetEnableListener(ModuleResetView moduleResetView) {
        owner = moduleResetView;
    }

    public final void valueChanged(ListSelectionEvent event) {
        owner.resetButton.setEnabled(owner.hasSelection());
    }
}
