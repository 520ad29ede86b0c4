package unnamed;

import java.util.List;

/**
 * A table of the given columns that holds no rows: what a table shows while its rows are not to
 * be computed.
 */
final class ColumnSortState implements RowSource
{
    private final List columns;

    ColumnSortState(List columns)
    {
        this.columns = columns;
    }

    public ColumnKey[] getColumns()
    {
        return (ColumnKey[]) columns.toArray(new ColumnKey[columns.size()]);
    }

    public Object getValue(int row, ColumnKey column)
    {
        throw new IndexOutOfBoundsException("No rows");
    }

    public boolean setValue(int row, ColumnKey column, Object value)
    {
        return false;
    }

    public int getRowCount()
    {
        return 0;
    }

    public boolean hasOutput()
    {
        return true;
    }

    public boolean isLocal()
    {
        return false;
    }

    public Selection getTarget()
    {
        return Selection.NONE;
    }

    public void addListener(Callback c)
    {
    }

    public void removeListener(Callback c)
    {
    }

    public boolean isActive()
    {
        return false;
    }
}
