package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One column of a table, by its place among the table's columns, as a list of the rows' values. */
final class RowSourceAccessor implements Accessor
{
    private final RowSource table;
    private final int column;

    RowSourceAccessor(RowSource table, int column)
    {
        this.table = table;
        this.column = column;
    }

    public Object getValue()
    {
        List values = new ArrayList();
        ColumnKey key = table.getColumns()[column];
        for (int row = 0; row < table.getRowCount(); row++)
        {
            values.add(table.getValue(row, key));
        }
        return values;
    }

    /** The column is read only. */
    public boolean setValue(Object value)
    {
        return false;
    }

    public boolean hasOutput()
    {
        return table.hasOutput();
    }

    public boolean isLocal()
    {
        return table.isLocal();
    }

    public Selection getTarget()
    {
        return table.getTarget();
    }

    public void addListener(Callback listener)
    {
        table.addListener(listener);
    }

    public void removeListener(Callback listener)
    {
        table.removeListener(listener);
    }

    public boolean isActive()
    {
        return table.isActive();
    }
}
