/*
 * Forwards every list selection event, including those still adjusting, to the owner's
 * onSelectionChanged without looking at it.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionUpdater implements ListSelectionListener {
    private TableOwner owner;

    public final void valueChanged(ListSelectionEvent event) {
        this.owner.onSelectionChanged();
    }

    SelectionUpdater(TableOwner owner) {
        this.owner = owner;
    }
}
