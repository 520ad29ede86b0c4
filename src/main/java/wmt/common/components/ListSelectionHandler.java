/*
 * Relays every list selection event, whatever its contents, to the static
 * SelectionOwner.onSelectionChanged, passing the owner and delegate captured at construction.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards selection changes in the view to the owner.
 */
final class ListSelectionHandler implements ListSelectionListener
{
    private ModelDelegate model;
    private SelectionOwner owner;

    ListSelectionHandler( SelectionOwner selectionOwner, ModelDelegate delegate ) {
        owner = selectionOwner;
        model = delegate;
    }

    public final void valueChanged( ListSelectionEvent event ) {
        SelectionOwner.onSelectionChanged( owner, model );
    }
}
