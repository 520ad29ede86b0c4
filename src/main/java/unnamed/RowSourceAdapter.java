package unnamed;

import java.util.List;

/**
 * A table spec over a row source as it stands: one record per source row, all its columns.
 */
public final class RowSourceAdapter implements TableSpec {
    private final RowSource source;

    public RowSourceAdapter(RowSource source) {
        this.source = source;
    }

    public final ColumnKey[] getColumns() {
        return source.getColumns();
    }

    public final List getRows() {
        return Record.getRows(source);
    }

    /** Re-points the records at the source rows of their position. */
    public final List filter(List rows) {
        for (int i = 0; i < rows.size() && i < source.getRowCount(); i++) {
            ((Record) rows.get(i)).setRow(source, i);
        }
        return null;
    }

    public final ChangeNotifier[] getSorters() {
        return new ChangeNotifier[] {source};
    }

    public final Integer getLimit() {
        return null;
    }
}
