package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A table seen through converters set per column: reads of such a column convert the table's
 * value, writes convert back; the other columns pass as they are.
 */
public final class ConvertingSource implements RowSource
{
    private final RowSource source;
    private final Map converters = new HashMap();

    public ConvertingSource(RowSource source)
    {
        this.source = source;
    }

    /** The table seen through the converters. */
    RowSource getSource()
    {
        return source;
    }

    public void setConverter(ColumnKey column, ValueConverter converter)
    {
        converters.put(column, converter);
    }

    public void setOperator(ColumnKey column, ValueConverter converter)
    {
        setConverter(column, converter);
    }

    public ColumnKey[] getColumns()
    {
        return source.getColumns();
    }

    /** The converted value, or null while there is none or the conversion fails. */
    public Object getValue(int row, ColumnKey column)
    {
        Object value = source.getValue(row, column);
        ValueConverter converter = (ValueConverter) converters.get(column);
        if (converter == null || value == null)
        {
            return value;
        }
        try
        {
            return converter.create(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public boolean setValue(int row, ColumnKey column, Object value)
    {
        ValueConverter converter = (ValueConverter) converters.get(column);
        return source.setValue(row, column, converter == null ? value : converter.toNumber(value));
    }

    public int getRowCount()
    {
        return source.getRowCount();
    }

    public boolean hasOutput()
    {
        return source.hasOutput();
    }

    public boolean isLocal()
    {
        return source.isLocal();
    }

    public Selection getTarget()
    {
        return source.getTarget();
    }

    public void addListener(Callback c)
    {
        source.addListener(c);
    }

    public void removeListener(Callback c)
    {
        source.removeListener(c);
    }

    public boolean isActive()
    {
        return source.isActive();
    }
}
