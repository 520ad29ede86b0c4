package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableChangeDispatcher implements TableModelListener {
    private SortedTableModel owner;

    TableChangeDispatcher(SortedTableModel owner) {
        this.owner = owner;
    }

    public final void tableChanged(TableModelEvent evt) {
        // Types 1, -1 and 0 are TableModelEvent INSERT, DELETE and UPDATE.
        if (evt.getType() == 1) {
            SortedTableModel.insertRows(owner, evt.getFirstRow(), evt.getLastRow());
        } else if (evt.getType() == -1) {
            SortedTableModel.deleteRows(owner, evt.getFirstRow(), evt.getLastRow());
        } else if (evt.getType() == 0) {
            SortedTableModel.updateRows(owner,
                                          evt.getFirstRow(), evt.getLastRow(), evt.getColumn());
            // A resort happens for an all-columns change (-1) or a change to sortColumn.
            // A change to any other column alone skips it.
            if (evt.getColumn() == -1 || evt.getColumn() == owner.sortColumn) {
                owner.resort();
            }
            SortedTableModel.headerChanged(owner, evt.getFirstRow(), evt.getColumn());
        }
    }
}
