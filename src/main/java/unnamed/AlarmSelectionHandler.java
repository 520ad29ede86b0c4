package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** The destination chosen in AlarmActionPanel's list goes to the panel. */
final class AlarmSelectionHandler implements ListSelectionListener {
    private final AlarmActionPanel panel;

    AlarmSelectionHandler(AlarmActionPanel panel) {
        this.panel = panel;
    }

    public final void valueChanged(ListSelectionEvent event) {
        panel.selectionChanged(event);
    }
}
