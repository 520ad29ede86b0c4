package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one column of a table, as a list: item i is the column's value in row i.
 */
public class FilteredItems implements IndexedSource, Accessor
{
    final RowSource delegate;
    final ColumnKey descriptor;

    public FilteredItems(RowSource delegate, ColumnKey descriptor)
    {
        this.delegate = delegate;
        this.descriptor = descriptor;
    }

    public Object getValue(int row)
    {
        return delegate.getValue(row, descriptor);
    }

    public boolean setValue(int row, Object value)
    {
        return delegate.setValue(row, descriptor, value);
    }

    public int getSize()
    {
        return delegate.getRowCount();
    }

    /** All the column's values, in row order. */
    public List get()
    {
        List values = new ArrayList();
        for (int i = 0; i < getSize(); i++)
            values.add(getValue(i));
        return values;
    }

    /** As a value: the list of the column's values; a list set writes them back row by row. */
    public Object getValue()
    {
        return get();
    }

    public boolean setValue(Object values)
    {
        List list = (List) values;
        boolean taken = true;
        for (int i = 0; i < list.size() && i < getSize(); i++)
            taken &= setValue(i, list.get(i));
        return taken;
    }

    public int rowCount()
    {
        return getSize();
    }

    public boolean setRow(int row, Object value)
    {
        return setValue(row, value);
    }

    public boolean hasOutput()
    {
        return delegate.hasOutput();
    }

    public boolean isLocal()
    {
        return delegate.isLocal();
    }

    public Selection getTarget()
    {
        return delegate.getTarget();
    }

    public void addListener(Callback listener)
    {
        delegate.addListener(listener);
    }

    public void removeListener(Callback listener)
    {
        delegate.removeListener(listener);
    }

    public boolean isActive()
    {
        return delegate.isActive();
    }
}
