/*
 * Mirrors column moves from one table onto another table's header column model; the other column
 * model events are ignored.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

final class ColumnMoveListener implements TableColumnModelListener {
    public final void columnAdded(TableColumnModelEvent event) {}
    public final void columnRemoved(TableColumnModelEvent event) {}
    public final void columnMarginChanged(ChangeEvent event) {}
    public final void columnSelectionChanged(ListSelectionEvent event) {}

    private TableOwner secondary;
    private TableOwner primary;

    /**
     * The from and to indices are reused unchanged, so both column models must share the same
     * order. The syncing flag is raised around the move so a listener checking it ignores the move
     * this causes, then lowered again.
     */
    public final void columnMoved(TableColumnModelEvent event) {
        if (!this.primary.syncing) {
            this.primary.syncing = true;
            this.secondary.table.getTableHeader().getColumnModel().moveColumn(event.getFromIndex(), event.getToIndex());
            this.primary.syncing = false;
        }
    }

    ColumnMoveListener(TableOwner primary, TableOwner secondary) {
        super();
        this.primary = primary;
        this.secondary = secondary;
    }
}
