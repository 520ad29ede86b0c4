/*
 * Presents a row source filtered by a predicate held in an accessor, and tags each kept row's
 * record with its source index under a "source" key. The three factories differ only in how that
 * predicate accessor is built, and each result is wrapped in a CombinedTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RowSourceWrapper implements TableSpec {
    private final RowSource source;
    private final Accessor rowSource;
    private final ColumnKey sourceKey;

    public static RowSource wrap(RowSource rows, ItemFilter rule) {
        return wrapWith(rows, new ConstantValue(rule));
    }

    private static RowSource wrapWith(RowSource rows, Accessor predicate) {
        // The composite lists the predicate accessor as the value it depends on.
        CompositeValue value = new CompositeValue(new RuleRowFilter(predicate, rows), new Accessor[]{predicate});
        return new CombinedTable(new RowSourceWrapper(rows, value));
    }

    public static RowSource wrapKeyed(RowSource rows, ColumnKey key, Object obj) {
        ColumnMatchFilter filter = new ColumnMatchFilter(rows, key, obj);
        return new CombinedTable(new RowSourceWrapper(rows, new ConstantValue(filter)));
    }

    public static RowSource wrapKeyedSource(RowSource rows, ColumnKey key, Accessor value) {
        return wrapWith(rows, new CompositeValue(new ColumnValueFilter(key, value), new Accessor[]{value}));
    }

    private RowSourceWrapper(RowSource a, Accessor c) {
        sourceKey = new SimpleColumnKey("source", false);
        source = a;
        rowSource = c;
    }

    public final ColumnKey[] getColumns() {
        return source.getColumns();
    }

    public final ChangeNotifier[] getSorters() {
        // Both the source and the predicate accessor are given, so a change in either reaches the
        // table.
        return (new ChangeNotifier[]{
                source, rowSource
        });
    }

    public final List getRows() {
        ArrayList rows = new ArrayList();
        for (int i = 0; i < source.getRowCount(); i++) {
            // The predicate is handed the boxed row index, not the row itself.
            if (((ObjectPredicate) rowSource.getValue()).applies(Boxing.boxInt(i))) {
                rows.add((new Record(source, i)).set(sourceKey, Boxing.boxInt(i)));
            }
        }

        return rows;
    }

    public final List filter(List list) {
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            Record record = (Record) iterator.next();
            int j;
            // Each record is re-pointed to the source row at its stored index; an index out of
            // range, for example 7 after the source shrinks to 5 rows, leaves that record's old
            // data in place.
            if ((j = ((Integer) record.get(sourceKey)).intValue()) >= 0 && j < source.getRowCount()) {
                record.setRow(source, j);
            }
        }
        return null;
    }

    public final Integer getLimit() {
        return null;
    }

}
