/*
 * Notifies one listener that editing was cancelled, passing the stored ChangeEvent; each listener
 * it is given must be a CellEditorListener.
 */
package unnamed;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

final class CellEditorCancelAction implements ListenerCallback {
    private ChangeEvent event;

    public final void execute(Object listener) {
        ((CellEditorListener) listener).editingCanceled(this.event);
    }

    CellEditorCancelAction(Editor editor, ChangeEvent event) {
        this.event = event;
    }
}
