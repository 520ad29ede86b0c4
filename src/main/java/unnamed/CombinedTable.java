/*
 * Exposes a sortable table source as an editable, listenable list of Record rows held in a
 * PublishedValue. refreshRows reloads the list whenever the source's sorters are ready. Each row
 * edit replaces the Record at its index, runs a batched refresh and fires a change to listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CombinedTable
    implements MonitorSettings, Describable
{

    public final Object[] getChildren()
    {
        return tableSource.getSorters();
    }

    public final String getDescription()
    {
        return "Combined Table ";
    }

    public final String toString()
    {
        return listModel.toString();
    }

    public final Object getValue(int i, ColumnKey column)
    {
        return ((Record)((List)listModel.getValue()).get(i)).get(column);
    }

    public final ColumnKey[] getColumns()
    {
        return tableSource.getColumns();
    }

    /**
     * The lock is held for the whole read-compare-write. The finally block releases it even on the
     * early false return, which is taken when Record.set yields an equal record, so unchanged
     * values fire nothing.
     */
    public final boolean setValue(int i, ColumnKey column, Object obj)
    {
        CombinedTable table = this;
        Manager.lock();
        try
        {
            Record row = (Record)((List)table.listModel.getValue()).get(i);
            Record updated = row.set(column, obj);
            if(updated.equals(row))
            {
                return false;
                
            } else
            {
            	 ((List)table.listModel.getValue()).set(i, updated);
                 table.refreshTask.run();
                 table.listModel.fireChange();
            }
        }
        finally
        {
            Manager.unlock();
        }
       
        return true;
    }

    public final int getRowCount()
    {
        // With no current list, the count is 0 rather than an error.
        return listModel.hasValue() ? ((List)listModel.getValue()).size() : 0;
    }

    public final Selection getTarget()
    {
        return listModel.getErrors();
    }

    public final boolean hasOutput()
    {
        return listModel.hasValue();
    }

    public final boolean isLocal()
    {
        return listModel.anySourceInError();
    }

    public final void addListener(Callback l)
    {
        listModel.addListener(l);
    }

    public final boolean isActive()
    {
        return listModel.hasListeners();
    }

    public final void removeListener(Callback l)
    {
        listModel.removeListener(l);
    }

    public final void addRow(Record row)
    {
        CombinedTable table = this;
        java.util.Map map = new HashMap();
        ColumnKey columns[];
        int j = (columns = table.tableSource.getColumns()).length;
        for(int i = 0; i < j; i++)
        {
            ColumnKey column = columns[i];
            map.put(column, row.get(column));
        }

        ((List)table.listModel.getValue()).add(row);
        table.refreshTask.run();
        table.listModel.fireChange();
    }

    /**
     * Appends a Record with every column of the source set to null.
     */
    public final void addBlankRow()
    {
        CombinedTable table = this;
        java.util.Map map = new HashMap();
        ColumnKey columns[];
        int j = (columns = table.tableSource.getColumns()).length;
        for(int i = 0; i < j; i++)
        {
            ColumnKey column = columns[i];
            map.put(column, null);
        }

        ((List)table.listModel.getValue()).add(new Record(map));
        table.refreshTask.run();
        table.listModel.fireChange();
    }

    public final void removeRow(int i)
    {
        ((List)listModel.getValue()).remove(i);
        listModel.fireChange();
        refreshTask.run();
    }

    public final int getDisplayRowCount()
    {
        Integer integer;
        // A limit set on the source overrides the actual row count.
        return (integer = tableSource.getLimit()) == null ? getRowCount() : integer.intValue();
    }

    // Reloads the rows from the table source, or resets the list when the sources are not ready.
    static void refreshRows(CombinedTable table)
    {
        if(table.listModel.sourcesReady())
        {
            // The rows are copied into a new list, so edits here change that list rather than the
            // one getRows returned.
            table.listModel.setValue(new ArrayList(table.tableSource.getRows()));
            return;
        }
        // Only a resettable source has its list and errors cleared; every other source keeps its
        // old rows, only invalidated.
        if(table.tableSource instanceof ResettableTableSpec)
        {
            table.listModel.clearValue();
            table.listModel.getErrors().clear();
        }
        table.listModel.invalidate();
    }

    final PublishedValue listModel;
    final TableSpec tableSource;
    /**
     * Every add, edit and remove runs this batched callback, built by the manager around a
     * ListRefreshHandler.
     */
    private final Callback refreshTask = Manager.getInstance().createBatched(new ListRefreshHandler(this));

    public CombinedTable(TableSpec spec)
    {
        tableSource = spec;
        listModel = new PublishedValue();
        listModel.setSource(spec.getSorters(), new ExitHandler(this));
    }


    static void sortersChanged(CombinedTable table)
    {
        refreshRows(table);
    }
}
