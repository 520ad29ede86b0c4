package unnamed;

/**
 * One row of a table, addressed by column.
 */
public interface Instance extends RowSource
{
    Object getValueAt(ColumnKey column);

    boolean setValueAt(ColumnKey column, Object value);

    // Other names the callers use for the members above.
    default Object get(ColumnKey column) { return getValueAt(column); }

    default boolean set(ColumnKey column, Object value) { return setValueAt(column, value); }

    default Object getValue(ColumnKey column) { return getValueAt(column); }

    default boolean setValue(ColumnKey column, Object value) { return setValueAt(column, value); }

    /** The row's index (its ROW_INDEX column) as a value. */
    default Accessor getIndex() { return new ObservableNode(this, ROW_INDEX); }

    default ColumnKey[] getKeys() { return getColumns(); }

    default Object getItem(ColumnKey column) { return getValueAt(column); }
    default Object getField(ColumnKey column) { return getValueAt(column); }
    default Object getAttribute(ColumnKey column) { return getValueAt(column); }
    default Accessor getIdentifier() { return getIndex(); }

    default boolean setItem(ColumnKey column, Object value) { return setValueAt(column, value); }
}
