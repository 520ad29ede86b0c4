package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/** Tells a table model's listeners that its rows changed, or its columns too. */
final class TableChangeNotifier implements ListenerCallback {
    private final TableModelEvent event;

    TableChangeNotifier(TableModel model, boolean structureChanged) {
        event = structureChanged ? new TableModelEvent(model, TableModelEvent.HEADER_ROW) : new TableModelEvent(model);
    }

    public void execute(Object listener) {
        ((TableModelListener) listener).tableChanged(event);
    }
}
