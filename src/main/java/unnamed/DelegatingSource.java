package unnamed;

/**
 * RowSource that hands every call to the wrapped source unchanged, except hasItems.
 */
public final class DelegatingSource implements RowSource
{

    private final RowSource delegate;

    public DelegatingSource(RowSource source)
    {
        delegate = source;
    }

    public final void addItem(Callback listener)
    {
        delegate.addItem(listener);
    }

    public final void removeItem(Callback listener)
    {
        delegate.removeItem(listener);
    }

    public final Object lookup(int row, ColumnKey column)
    {
        return delegate.lookup(row, column);
    }

    public final ColumnKey[] getFields()
    {
        return delegate.getFields();
    }

    public final Selection getValidity()
    {
        return delegate.getValidity();
    }

    public final boolean hasItems()
    {
        // True only when the delegate reports items and also has a size above zero.
        return delegate.hasItems() && delegate.size() > 0 ? true : false;
    }

    public final boolean isEmpty()
    {
        return delegate.isEmpty();
    }

    public final int size()
    {
        return delegate.size();
    }

    public final boolean accept(int i, ColumnKey ralEnum, Object obj)
    {
        return delegate.accept(i, ralEnum, obj);
    }

    public final boolean isReady()
    {
        return delegate.isReady();
    }
}
