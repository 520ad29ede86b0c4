package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of the terminal in use, as an editable list: the terminal's channel table has a
 * fixed number of rows, a row being in use while it has a circuit number. Adding a channel takes
 * the first free row; removing one frees it.
 */
final class ChannelTable implements MonitorSettings
{
    private final Accessor terminals;
    private final RowSource all;
    private final RowSource used;
    /** Rows taken by addBlankRow that the list of used rows takes only after the batch. */
    private final List added = new ArrayList();

    ChannelTable(Accessor terminals, RowSource all, RowSource used)
    {
        this.terminals = terminals;
        this.all = all;
        this.used = used;
    }

    public ColumnKey[] getColumns()
    {
        return used.getColumns();
    }

    /** Read through to the row of the whole table, as writes go: the list of used rows has no values while it is being changed. */
    public Object getValue(int row, ColumnKey column)
    {
        return all.getValue(row < used.getRowCount() ? ((Integer) ((FilteredTable) used).rows.get(row)).intValue() : addedRow(row), column);
    }

    public boolean setValue(int row, ColumnKey column, Object value)
    {
        return row < used.getRowCount() ? used.setValue(row, column, value) : all.setValue(addedRow(row), column, value);
    }

    public int getRowCount()
    {
        added.removeAll(((FilteredTable) used).rows);
        return used.getRowCount() + added.size();
    }

    private int addedRow(int row)
    {
        getRowCount();
        return ((Integer) added.get(row - used.getRowCount())).intValue();
    }

    public int getDisplayRowCount()
    {
        return all.getRowCount();
    }

    public void addRow(Record row)
    {
        int free = freeRow();
        if (free >= 0)
        {
            ColumnKey[] columns = row.getColumns();
            for (int i = 0; i < columns.length; i++)
            {
                all.setValue(free, columns[i], row.get(columns[i]));
            }
        }
    }

    public void addBlankRow()
    {
        int free = freeRow();
        if (free >= 0)
        {
            all.setValue(free, Attributes2.rowIndex, new DecimalValue(free + 1));
            added.add(Integer.valueOf(free));
        }
    }

    public void removeRow(int row)
    {
        if (row < used.getRowCount())
        {
            used.setValue(row, Attributes2.rowIndex, DecimalValue.ZERO);
        }
        else
        {
            int free = addedRow(row);
            all.setValue(free, Attributes2.rowIndex, DecimalValue.ZERO);
            added.remove(Integer.valueOf(free));
        }
    }

    private int freeRow()
    {
        for (int i = 0; i < all.getRowCount(); i++)
        {
            Object index = all.getValue(i, Attributes2.rowIndex);
            Integer row = Integer.valueOf(i);
            if ((!(index instanceof DecimalValue) || ((DecimalValue) index).intValue() <= 0)
                && !((FilteredTable) used).rows.contains(row) && !added.contains(row))
            {
                return i;
            }
        }
        return -1;
    }

    public boolean hasOutput()
    {
        return used.hasOutput() && terminals.hasOutput();
    }

    public boolean isLocal()
    {
        return used.isLocal();
    }

    public Selection getTarget()
    {
        return used.getTarget().merge(terminals.getTarget());
    }

    public void addListener(Callback listener)
    {
        used.addListener(listener);
    }

    public void removeListener(Callback listener)
    {
        used.removeListener(listener);
    }

    public boolean isActive()
    {
        return used.isActive();
    }
}
