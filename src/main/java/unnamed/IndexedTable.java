/*
 * Single-row view onto one row of another row source, where the row is chosen by an accessor whose
 * value is a DecimalValue. Reads and writes go to whatever row the index currently names, so a
 * change of index moves the view without rebuilding it. Listeners are registered on both the table
 * and the index. The status queries combine the two: the view is active and has output only if
 * both parts do, and it is local if either part is.
 */
package unnamed;

public class IndexedTable implements Instance
{
    private final RowSource table;
    /**
     * The index is read anew on every access, not cached.
     */
    private final Accessor index;

    private IndexedTable(final RowSource table, final Accessor index)
    {
        super();
        assert table != null;
        this.table = table;
        this.index = index;
    }

    /**
     * A fixed row number n is wrapped as a constant value, so this view keeps showing row n of the
     * table.
     */
    public IndexedTable(final RowSource counter, final int n)
    {
        this(counter, new ConstantValue(new DecimalValue(n)));
    }

    public Object getValueAt(final ColumnKey column)
    {
        // The index value must be a DecimalValue, and its int value selects the row of the
        // underlying table.
        return this.table.getValue(((DecimalValue) this.index.getValue()).intValue(), column);
    }

    public boolean setValueAt(final ColumnKey column, final Object o)
    {
        return this.table.setValue(((DecimalValue) this.index.getValue()).intValue(), column, o);
    }

    public final Accessor getIndex()
    {
        return this.index;
    }

    public final void addListener(final Callback c)
    {
        this.table.addListener(c);
        // Registering the callback on both parts lets it fire when either the table data or the
        // row number changes.
        this.index.addListener(c);
    }

    public final void removeListener(final Callback c)
    {
        this.table.removeListener(c);
        this.index.removeListener(c);
    }

    public final boolean isActive()
    {
        if (this.table.isActive() && this.index.isActive())
        {
            return true;
        }
        return false;
    }

    public final boolean hasOutput()
    {
        if (this.table.hasOutput() && this.index.hasOutput())
        {
            return true;
        }
        return false;
    }

    public final boolean isLocal()
    {
        int n;
        if (this.table.isLocal() || this.index.isLocal())
        {
            n = 1;
        }
        else
        {
            n = 0;
        }
        return n != 0;
    }

    public final Selection getTarget()
    {
        // The target is the table's selection merged with the index's selection.
        return this.table.getTarget().merge(this.index.getTarget());
    }

    public String getDescription()
    {
        return null;
    }

    public Object[] getChildren()
    {
        // The children are listed index first, then table.
        return new ChangeNotifier[]
        { this.index, this.table };
    }

    public final Object getValue(final int n, final ColumnKey column)
    {
        // Only row 0 exists here, and it stands for the underlying row that the index names, so n
        // must be 0.
        assert n == 0;
        return this.getValueAt(column);
    }

    public final boolean setValue(final int n, final ColumnKey column, final Object o)
    {
        assert n == 0;
        return this.setValueAt(column, o);
    }

    public ColumnKey[] getColumns()
    {
        return this.table.getColumns();
    }

    public final int getRowCount()
    {
        // The view always has exactly one row, whatever the size of the underlying table.
        return 1;
    }

    public String toString()
    {
        return new StringBuffer().append("Table: ").append(this.table).append(" Index: ").append(this.index).toString();
    }
}
