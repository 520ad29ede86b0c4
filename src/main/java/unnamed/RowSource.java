package unnamed;

/**
 * A table of values: rows by index, columns by key.
 */
public interface RowSource extends OutputTarget
{
    /** The column that holds each row's index. */
    ColumnKey ROW_INDEX = new SimpleColumnKey("index", false);

    /** The column that stands for no column, which a table leaves out. */
    ColumnKey EMPTY_COLUMN = new SimpleColumnKey("", false);

    ColumnKey[] getColumns();

    Object getValue(int row, ColumnKey column);

    /** @return whether the value was taken */
    boolean setValue(int row, ColumnKey column, Object value);

    int getRowCount();

    // Other names the callers use for the members above.
    default Object getValueAt(int row, ColumnKey column) { return getValue(row, column); }

    default Object getRowValue(int row, ColumnKey column) { return getValue(row, column); }

    default Object getCell(int row, ColumnKey column) { return getValue(row, column); }

    default boolean setValueAt(int row, ColumnKey column, Object value) { return setValue(row, column, value); }

    default boolean setCell(int row, ColumnKey column, Object value) { return setValue(row, column, value); }

    default boolean setRowValue(int row, ColumnKey column, Object value) { return setValue(row, column, value); }

    default int rowCount() { return getRowCount(); }

    default boolean hasRows() { return getRowCount() > 0; }

    default int getCount() { return getRowCount(); }

    default int getSize() { return getRowCount(); }

    default int size() { return getRowCount(); }

    default boolean isValid() { return hasOutput(); }

    default boolean isLoaded() { return hasOutput(); }

    default int getDimensionCount() { return getRowCount(); }

    default Object getValueAtIndex(int row, ColumnKey column) { return getValue(row, column); }
    /** Whether rows may be changed: the source is not in error. */
    default boolean isEditable() { return !isSourceInError(); }
}
