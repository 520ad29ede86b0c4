package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards selection changes of the row selection model to the owning
 * {@link SelectionSync}.
 */
final class SelectionListener implements ListSelectionListener {
    private SelectionSync owner;
    
    /* Creates a new listener. @param owner a non-null instance. */
    SelectionListener(final SelectionSync owner) {
        this.owner = owner;
    }

    /**
     * A new selected set of rows on the master table has been made. handle the event.
     * @param e object.
     */
    public synchronized final void valueChanged(final ListSelectionEvent e) {
        // Skips events caused by the owner's own updates, so a selection is not applied back to
        // itself.
        if (owner.updating) {
            return;
        }
        int start = owner.rowSelection.getMinSelectionIndex();
        int end = owner.rowSelection.getMaxSelectionIndex();
        
        // No page offset is added here, and an empty selection passes -1 for both ends.
        owner.applySelection(start, end, 1);
    }

}
