package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A port table bound to its contexts: the table's rows whose remote circuit is one the context
 * source lists (all rows until it gives a list), read again when the table or the list changes.
 */
final class ContextBoundTable implements TableSpec {
    private final RowSource table;
    private final Accessor contexts;

    ContextBoundTable(RowSource table, Accessor contexts) {
        this.table = table;
        this.contexts = contexts;
    }

    public final ColumnKey[] getColumns() {
        return table.getColumns();
    }

    public final List getRows() {
        return filter(Record.getRows(table));
    }

    public final List filter(List rows) {
        Object listed = contexts.getValue();
        if (!(listed instanceof List)) {
            return rows;
        }
        List kept = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            Record row = (Record) rows.get(i);
            if (((List) listed).contains(row.get(PortTable.remoteKey))) {
                kept.add(row);
            }
        }
        return kept;
    }

    public final ChangeNotifier[] getSorters() {
        return new ChangeNotifier[] {table, contexts};
    }

    public final Integer getLimit() {
        return null;
    }
}
