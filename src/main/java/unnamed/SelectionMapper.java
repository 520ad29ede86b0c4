/*
 * An entry rule keyed by sorted sets of columns. The keys and their value lists come from the
 * shared group policy map, each entry is fetched from a scope for its columns, and resolve copies
 * rows from later row sources onto the records of the first.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

final class SelectionMapper implements EntryRule {
    public final Map getEntryMap() {
        return cache;
    }

    public final Set getKeys() {
        return ScopedPolicy.groupPolicies.keySet();
    }

    public final void resolve(List list) {
        // The first element supplies the records. Each later source overwrites rows by index, so
        // the last source wins, and extra rows on either side are skipped.
        List rows = Record.getRows((RowSource) list.get(0));
        for (int i = 1; i < list.size(); i++) {
            RowSource row = (RowSource) list.get(i);
            for (int j = 0; j < row.getRowCount() && j < rows.size(); j++) {
                ((Record) rows.get(j)).setRow(row, j);
            }
        }
    }

    public final OutputTarget createEntry(Scope x, Object obj) {
        SortedSet columns = (SortedSet) obj;
        return x.fetchMany((ColumnInfo[]) columns.toArray(new ColumnInfo[0]));
    }

    public final List valuesFor(Object obj) {
        SortedSet columns = (SortedSet) obj;
        return (List) ScopedPolicy.groupPolicies.get(columns);
    }

    SelectionMapper() {
        this((byte) 0);
    }

    private SelectionMapper(byte b) {
    }

    /**
     * Starts empty and is reachable only through getEntryMap.
     */
    private final Map cache = new HashMap();

}
