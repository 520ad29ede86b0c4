/*
 * A row source in which each row is a Map from ColumnKey to Accessor. The column set comes from
 * the first map's keys, and each cell is read or written through its row's accessor. One
 * PublishedValue is fed every accessor of every row. It answers readiness, error state and
 * listener registration for the table as a whole.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MappedTable implements RowSource
{
    private PublishedValue handlers;
    private Map[] maps;
    private final boolean alwaysReady;

    public MappedTable(final Map... maps) {
        // Readiness then depends on the accessors rather than being forced.
        this(false, maps);
    }

    public MappedTable(final boolean alwaysReady, final Map... maps) {
        this.handlers = new PublishedValue();
        this.maps = maps;
        this.alwaysReady = alwaysReady;
        final List<Accessor> list = new ArrayList<Accessor>();
        // Gathers the accessors of all rows, so the PublishedValue tracks every cell.
        for (int length = maps.length, i = 0; i < length; ++i) {
            list.addAll(maps[i].values());
        }
        this.handlers.setSources((ChangeNotifier[])list.toArray(new Accessor[0]));
    }

    public final ColumnKey[] getColumns() {
        // Columns are taken from row 0, so at least one map is needed.
        return (ColumnKey[])this.maps[0].keySet().toArray(new ColumnKey[0]);
    }

    public final Object getValue(final int n, final ColumnKey columnKey) {
        Accessor accessor;
        // A key missing from this row, or an accessor with no output yet, reads as null.
        if ((accessor = (Accessor)this.maps[n].get(columnKey)) == null) {
            return null;
        }
        if (!accessor.hasOutput()) {
            return null;
        }
        return accessor.getValue();
    }

    public final boolean setValue(final int n, final ColumnKey columnKey, final Object value) {
        // The column must be present in that row's map, since the accessor is used without a null
        // check.
        return ((Accessor)this.maps[n].get(columnKey)).setValue(value);
    }

    public final int getRowCount() {
        return this.maps.length;
    }

    public final Selection getTarget() {
        return Selection.NONE;
    }

    public final boolean hasOutput() {
        // When alwaysReady is set, output is reported whatever the accessors' state.
        return this.alwaysReady || this.handlers.allSourcesValid();
    }

    public final boolean isLocal() {
        // Returns the PublishedValue's source-error state.
        return this.handlers.isSourceInError();
    }

    public final void addListener(final Callback callback) {
        this.handlers.addListener(callback);
    }

    public final boolean isActive() {
        return this.handlers.isActive();
    }

    public final void removeListener(final Callback callback) {
        this.handlers.removeListener(callback);
    }
}
