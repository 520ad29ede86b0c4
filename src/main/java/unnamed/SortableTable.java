/*
 * Shows another RowSource's rows through a list of source row indices ordered by one column, so
 * getValue and setValue map a position to its source index before delegating. A PublishedValue
 * made on the source, with a SortOrderRefresher as its callback, reruns sort and then publishOrder
 * with the stored key and order. Listeners and the active state belong to that PublishedValue, not
 * to the source. sort rebuilds the index list, and publishOrder hands the new list to the
 * listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The rows of a table in the order of one column's values, ascending or descending. The order is
 * applied again whenever the table changes.
 */
public final class SortableTable implements RowSource
{
    final RowSource table;
    private final Comparator comparator;
    private final PublishedValue order;
    /**
     * Entry i is the source row shown at position i; the list stays empty until sort first runs,
     * so getRowCount is 0 before then.
     */
    private List rows = new ArrayList();
    ColumnKey sortKey;
    boolean sortOrder;

    public SortableTable(RowSource table, Comparator comparator, ColumnKey sortKey, boolean ascending)
    {
        this.table = table;
        this.comparator = comparator;
        this.sortKey = sortKey;
        this.sortOrder = ascending;
        order = new PublishedValue(table, new SortOrderRefresher(this));
    }

    public Object getValue(int row, ColumnKey column)
    {
        return table.getValue(((Integer) rows.get(row)).intValue(), column);
    }

    public boolean setValue(int row, ColumnKey column, Object value)
    {
        return table.setValue(((Integer) rows.get(row)).intValue(), column, value);
    }

    public ColumnKey[] getColumns()
    {
        return table.getColumns();
    }

    public int getRowCount()
    {
        return rows.size();
    }

    public boolean hasOutput()
    {
        // Output needs both a published order and output from the source.
        return order.hasOutput() && table.hasOutput();
    }

    public boolean isLocal()
    {
        return table.isLocal();
    }

    public Selection getTarget()
    {
        return table.getTarget();
    }

    public void addListener(Callback c)
    {
        order.addListener(c);
    }

    public void removeListener(Callback c)
    {
        order.removeListener(c);
    }

    public boolean isActive()
    {
        return order.isActive();
    }

    // orders the table's row indices by the key column's values
    static void sort(SortableTable sortable, ColumnKey key, boolean ascending)
    {
        List sorted = new ArrayList();
        // When the source has no output, the list stays empty and the table shows no rows.
        if (sortable.table.hasOutput())
        {
            for (int i = 0; i < sortable.table.getRowCount(); i++)
                sorted.add(Integer.valueOf(i));
        }
        Comparator byValue = new IndexedComparator(sortable, sortable.comparator, key);
        // Collections.sort is stable, so in ascending order rows with equal values keep their
        // source order.
        Collections.sort(sorted, ascending ? byValue : new ReversedComparator(byValue));
        // The key and order are stored so that the refresher applies the same sort next time.
        sortable.sortKey = key;
        sortable.sortOrder = ascending;
        sortable.rows = sorted;
    }

    // hands the new order to the listeners
    static void publishOrder(SortableTable sortable)
    {
        // When setValue returns false, fireChange is called so that the listeners still hear of
        // the new order.
        if (!sortable.order.setValue(sortable.rows))
            sortable.order.fireChange();
    }
}
