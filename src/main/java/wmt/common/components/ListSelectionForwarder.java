/*
 * Relays each list selection change to the given PortTableModel4 as a model-change notification;
 * the event's details are dropped.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ListSelectionForwarder
    implements ListSelectionListener
{
    public final void valueChanged(final ListSelectionEvent e)
    {
            model.notifyModelChangeListeners();
    }

    private PortTableModel4 model;

    ListSelectionForwarder(PortTableModel4 model)
    {
        this.model = model;
    }
}
