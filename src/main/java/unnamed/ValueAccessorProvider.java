package unnamed;

/**
 * Supplies one value per column key and lists the keys available.
 */
public interface ValueAccessorProvider {
    public Object getValue(ColumnKey key);

    public ColumnKey[] getKeys();
}
