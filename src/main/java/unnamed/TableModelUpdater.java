/*
 * Forwards every table model change to the owner's onTableChanged, whatever rows or columns the
 * event names.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableModelUpdater implements TableModelListener {
    private TableOwner owner;

    public final void tableChanged(TableModelEvent event) {
        this.owner.onTableChanged();
    }

    TableModelUpdater(TableOwner owner) {
        this.owner = owner;
    }
}
