/*
 * Callback for a listener list that tells each TableModelListener the given table model changed.
 * Building the event from the source alone marks all rows as changed, and a new event is made per
 * listener.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Notifies TableModelListeners of a table change.
 */

final class TableModelNotifier implements ListenerCallback {

    private TableModel tableModel;

    TableModelNotifier(final TableModel tableModel) {
        this.tableModel = tableModel;
    }

    public final void execute(final Object listener) {
        ((TableModelListener) listener).tableChanged(
                new TableModelEvent(this.tableModel)
        );
    }

}
