package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listens to changes in the pageSelection (offset) model. When a new selection is made, the
 * selected rows, shifted by the current page offset, are applied to the owning
 * {@link SelectionSync}.
 */
final class OffsetSelectionListener implements ListSelectionListener {
    private SelectionSync owner;
    
    /* Creates a new listener. @param owner a non-null instance. */
    OffsetSelectionListener(final SelectionSync owner) {
        this.owner = owner;
    }

    /**
     * A new selection has been made on the pageSelection model. Unless the owner is
     * updating, apply the same selection to the owner, taking into account the offset
     * of the current page. Without a selection, the owner's fallback selection is used.
     * @param e object.
     */
    public synchronized final void valueChanged(final ListSelectionEvent e) {
        // Changes made by the owner itself arrive while it is updating; ignoring them keeps the
        // two models from echoing selections back and forth.
        if (owner.updating) {
            return;
        }
        int start = owner.pageSelection.getMinSelectionIndex();
        int end = owner.pageSelection.getMaxSelectionIndex();
        int offset = owner.offsets.getOffset();
        
        // An empty selection reports -1 for both ends. Page rows 2 to 4 at offset 50 map to rows
        // 52 to 54 of the whole list.
        if ((start >= 0) && (end >= 0)) {
            owner.applySelection(start + offset, end + offset, 2);
        } else {
            owner.selectAll(1);
        }
    }
}
