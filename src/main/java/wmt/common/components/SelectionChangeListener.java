/*
 * Passes each change of the event log's primary selection on to the document's static handler.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Follows the event log's primary selection (see EventLogDocument.onPrimarySelectionChanged). */
final class SelectionChangeListener implements ListSelectionListener {
    private final EventLogDocument document;

    SelectionChangeListener(EventLogDocument document) {
        this.document = document;
    }

    public void valueChanged(ListSelectionEvent e) {
        // The event is dropped, adjusting ones included, so the handler has to work from the
        // document alone.
        EventLogDocument.onPrimarySelectionChanged(document);
    }
}
