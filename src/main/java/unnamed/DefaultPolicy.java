package unnamed;

/**
 * A CompositeList's default policy: no column has a default value.
 */
final class DefaultPolicy implements ValueAccessorProvider
{
    public Object getValue(ColumnKey key)
    {
        return null;
    }

    public ColumnKey[] getKeys()
    {
        return new ColumnKey[0];
    }
}
