package unnamed;

/**
 * Supplies one value per column key and lists the keys available.
 */
public interface ValueAccessorProvider {
    public Object getValue(ColumnKey key);

    public ColumnKey[] getKeys();
    // Other names the callers use for the two above.
    default ColumnKey[] getDefaultColumns() { return getKeys(); }
    default Object getDefaultValue(ColumnKey key) { return getValue(key); }
}
