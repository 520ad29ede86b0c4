/*
 * RowSource wrapper that forwards every call to the wrapped source unchanged, except hasOutput,
 * which also requires the source to hold at least one row.
 */
package unnamed;

public final class DelegatingSource implements RowSource
{

    private final RowSource delegate;

    public DelegatingSource(RowSource source)
    {
        delegate = source;
    }

    public final void addListener(Callback listener)
    {
        delegate.addListener(listener);
    }

    public final void removeListener(Callback listener)
    {
        delegate.removeListener(listener);
    }

    public final Object getValue(int row, ColumnKey column)
    {
        return delegate.getValue(row, column);
    }

    public final ColumnKey[] getColumns()
    {
        return delegate.getColumns();
    }

    public final Selection getTarget()
    {
        return delegate.getTarget();
    }

    public final boolean hasOutput()
    {
        // Output is reported only when the delegate has output and a positive row count; e.g. a
        // source with output but zero rows gives false.
        return delegate.hasOutput() && delegate.getRowCount() > 0 ? true : false;
    }

    public final boolean isLocal()
    {
        return delegate.isLocal();
    }

    public final int getRowCount()
    {
        return delegate.getRowCount();
    }

    public final boolean setValue(int i, ColumnKey column, Object obj)
    {
        return delegate.setValue(i, column, obj);
    }

    public final boolean isActive()
    {
        return delegate.isActive();
    }
}
