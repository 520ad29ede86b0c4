/*
 * Sends every text document change, whether an insert, a removal or an attribute change, to a
 * single refresh call on the target. The target therefore works from the document's current
 * content rather than from the details of the event.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentRefreshListener
        implements DocumentListener {
    private Refreshable target;

    DocumentRefreshListener(Refreshable refresher, Object ctx) {
        target = refresher;
    }

    public final void changedUpdate(DocumentEvent event) {
        target.refresh();
    }

    public final void insertUpdate(DocumentEvent event) {
        target.refresh();
    }

    public final void removeUpdate(DocumentEvent event) {
        target.refresh();
    }
}
