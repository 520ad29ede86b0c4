/*
 * List selection listener tied to one SelectableItem fixed at construction. Every selection
 * change, whatever its rows or adjusting state, reports that same item to
 * ItemListPanel.onItemSelected.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.SelectableItem;

/**
 SelectionForwarder
 */
final class SelectionForwarder implements ListSelectionListener {
    private SelectableItem selectedItem;
    private ItemListPanel owner;

    /**
     Constructor.
     */
    SelectionForwarder(ItemListPanel ctx, SelectableItem elem) {
        owner = ctx;
        selectedItem = elem;
    }

    /**
     Propagates the selection change event.
     */
    public final void valueChanged(ListSelectionEvent event) {
        owner.onItemSelected(selectedItem);
    }
}
