/*
 * Refreshes the dialog's buttons on every selection change, including the events sent while the
 * selection is still adjusting.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener implements ListSelectionListener {
    private PerformanceFilterDialog owner;

    SelectionChangeListener(PerformanceFilterDialog owner) {
        this.owner = owner;
    }

    public void valueChanged(ListSelectionEvent e) {
        owner.updateButtons();
    }
}
