/*
 * Table view with a fixed capacity over a RowSource: the first rowCount source rows are in use,
 * and the rest hold values supplied by a ValueAccessor. Constructors choose the columns and the
 * accessor: the default one, a given one, or one backed by a record. addRow, addBlankRow and
 * removeRow grow or shrink the used prefix, and applyFilter compacts it by moving rows that do not
 * match the accessor to the top. Each change runs between Manager.beginUpdate and endUpdate, with
 * endUpdate in finally, and notifies listeners through ListenerSupport; cell reads and writes go
 * straight to the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FilteredRowTable implements MonitorSettings
{

    public FilteredRowTable(RowSource tabularmodel)
    {
        this(tabularmodel, tabularmodel.getColumns(), new DefaultValueAccessor());
    }

    public FilteredRowTable(RowSource tabularmodel, ValueAccessor mapping)
    {
        this(tabularmodel, tabularmodel.getColumns(), mapping);
    }

    private FilteredRowTable(RowSource tabularmodel, ColumnKey acolumnkey[], ValueAccessor mapping)
    {
        columns = acolumnkey;
        valueAccessor = mapping;
        source = tabularmodel;
        // Registers a FilterReapplier for this table on the source through the shared
        // ListenerSupport.
        listeners.attach(source, new FilterReapplier(this));
    }

    public FilteredRowTable(RowSource tabularmodel, Record abstractrecord)
    {
        this(tabularmodel, abstractrecord.getColumns(), new ValueMapAccessor(abstractrecord));
    }

    /**
     * Resets row i by writing the accessor's value into each writable column; a column whose value
     * is null keeps its content.
     */
    private void copyRowValues(int i)
    {
        for(int j = 0; j < columns.length; j++)
        {
            ColumnKey columnkey = columns[j];
            Object obj = valueAccessor.getValue(columnkey);
            if(columnkey.isWritable() && obj != null)
                source.setValue(i, columnkey, obj);
        }

    }

    /**
     * True only if every column except ROW_INDEX matches the accessor; ROW_INDEX is never
     * compared.
     */
    final boolean rowMatches(int i)
    {
        for(int j = 0; j < columns.length; j++)
        {
            ColumnKey columnkey;
            if((columnkey = columns[j]) != RowSource.ROW_INDEX && !valueAccessor.matches(columnkey, source.getValue(i, columnkey)))
                return false;
        }

        return true;
    }

    /**
     * Copies row j's writable values into row i, writing only cells that differ, and returns the
     * copied values by column. applyFilter always passes i <= j, so row j has not been overwritten
     * yet when it is read.
     */
    private Map saveRowValues(int i, int j)
    {
        HashMap hashmap = new HashMap();
        for(int k = 0; k < columns.length; k++)
        {
            ColumnKey columnkey;
            if((columnkey = columns[k]).isWritable())
            {
                Object obj = source.getValue(j, columnkey);
                Object oldValue = source.getValue(i, columnkey);
                hashmap.put(columnkey, obj);
                if(!Objects.equals(oldValue, obj))
                    source.setValue(i, columnkey, obj);
            }
        }

        return hashmap;
    }

    public final Object getValue(int i, ColumnKey columnkey)
    {
        return source.getValue(i, columnkey);
    }

    public final boolean setValue(int i, ColumnKey columnkey, Object obj)
    {
        return source.setValue(i, columnkey, obj);
    }

    public final void addRow(Record abstractrecord)
    {
        // Capacity is the source's row count; once rowCount reaches it, TableFullException is
        // thrown before any update starts.
        if(rowCount >= source.getRowCount())
            throw new TableFullException(source.getRowCount());
        Manager.beginUpdate();
        try
        {
            abstractrecord.setRow(new IndexedTable(source, rowCount++));
            listeners.fireChanged();
        }
        finally
        {
            Manager.endUpdate();
        }
    }

    public final void addBlankRow()
    {
        if(rowCount >= source.getRowCount())
            throw new TableFullException(source.getRowCount());
        Manager.beginUpdate();
        try
        {
            // Takes the next free row and fills only the columns whose default is not null.
            Instance atablerow = new IndexedTable(source, rowCount++);
            ColumnKey acolumnkey[];
            int i = (acolumnkey = columns).length;
            for(int j = 0; j < i; j++)
            {
                ColumnKey columnkey = acolumnkey[j];
                Object obj;
                if((obj = valueAccessor.getDefault(columnkey)) != null)
                    atablerow.setValue(columnkey, obj);
            }

            listeners.fireChanged();
        }
        finally
        {
            Manager.endUpdate();
        }
    }

    public final void removeRow(int i)
    {
        Manager.beginUpdate();
        int row = i;
        try
        {
            // Shifts every later row up by one across the source's whole capacity. Example:
            // capacity 5, rowCount 3, removeRow(0): rows 0 to 3 take the values of rows 1 to 4.
            for(; row < source.getRowCount() - 1; row++)
            {
                int next = row + 1;
                for(int col = 0; col < columns.length; col++)
                {
                    ColumnKey columnkey;
                    if((columnkey = columns[col]).isWritable())
                    {
                        Object obj = source.getValue(next, columnkey);
                        source.setValue(row, columnkey, obj);
                    }
                }

            }

            rowCount--;
            // After the decrement, rowCount names the old last used row, which is reset to the
            // accessor's values; in the example row 2 is reset and rowCount becomes 2.
            for(int col = 0; col < columns.length; col++)
            {
                ColumnKey columnkey;
                Object obj;
                if((columnkey = columns[col]).isWritable() && (obj = valueAccessor.getValue(columnkey)) != null)
                    source.setValue(rowCount, columnkey, obj);
            }

            listeners.fireChanged();
        }
        finally
        {
            Manager.endUpdate();
        }
    }

    public final ColumnKey[] getColumns()
    {
        return source.getColumns();
    }

    public final int getRowCount()
    {
        return rowCount;
    }

    /**
     * Returns the capacity, while getRowCount returns only the used rows.
     */
    public final int getDisplayRowCount()
    {
        return source.getRowCount();
    }

    public final boolean hasOutput()
    {
        return source.hasOutput();
    }

    public final boolean isLocal()
    {
        return source.isLocal();
    }

    public final Selection getTarget()
    {
        return source.getTarget();
    }

    public final void addListener(Callback callback)
    {
        listeners.add(callback);
    }

    public final void removeListener(Callback callback)
    {
        listeners.remove(callback);
    }

    public final boolean isActive()
    {
        return listeners.hasListeners();
    }

    // Moves the rows failing rowMatches to the top and resets the remaining rows.
    static void applyFilter(FilteredRowTable table)
    {
        // Without output the rows are left as they are, and listeners are only told that the table
        // is invalid.
        if(table.source.hasOutput())
        {
            Manager.beginUpdate();
            try
            {
                int i = 0;
                List savedRows = new ArrayList();
                List keptRows = new ArrayList();
                // Collects the indexes of non-matching rows in ascending order.
                for(int j = 0; j < table.source.getRowCount(); j++)
                    if(!table.rowMatches(j))
                        keptRows.add(new Integer(j));

                for(Iterator iterator = keptRows.iterator(); iterator.hasNext(); i++)
                    savedRows.add(table.saveRowValues(i, ((Integer)iterator.next()).intValue()));

                // Example: capacity 4 with rows 0 and 2 not matching: row 0 stays, row 2 moves to
                // row 1, rows 2 and 3 are reset, and rowCount becomes 2.
                for(int k = i; k < table.source.getRowCount(); k++)
                    table.copyRowValues(k);

                table.rowCount = i;
                // Listeners receive one saved value map per kept row, in the new row order.
                table.listeners.fireRowsChanged(savedRows);
            }
            finally
            {
                Manager.endUpdate();
            }
        } else
        {
            table.listeners.fireInvalidated();
        }
    }

    final RowSource source;
    final ListenerSupport listeners = new ListenerSupport();
    private final ValueAccessor valueAccessor;
    private final ColumnKey columns[];
    /**
     * Number of used rows at the top of the source; addRow and addBlankRow refuse to raise it past
     * the source's row count.
     */
    int rowCount;
}
