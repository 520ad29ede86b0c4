package unnamed;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Delivers one stop event to each cell editor listener.
 */
final class CellEditorStopAction implements ListenerCallback {
    private final ChangeEvent event;

    CellEditorStopAction(Editor editor, ChangeEvent event) {
        this.event = event;
    }

    public final void execute(Object listener) {
        ((CellEditorListener) listener).editingStopped(this.event);
    }
}
