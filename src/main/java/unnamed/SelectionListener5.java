package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener5 implements ListSelectionListener {
    private ModuleResetView owner;

    SelectionListener5(ModuleResetView moduleResetView) {
        owner = moduleResetView;
    }

    /**
     * The reset button is enabled only while the view has a selection. This runs on every
     * selection event.
     */
    public final void valueChanged(ListSelectionEvent event) {
        owner.resetButton.setEnabled(owner.hasSelection());
    }
}
