package unnamed;

/** One cell of a table as a value: the given row of the given column. */
public final class KeyedValue implements Accessor
{
    private final RowSource table;
    private final int row;
    private final ColumnKey column;

    public KeyedValue(RowSource table, int row, ColumnKey column) {
        this.table = table;
        this.row = row;
        this.column = column;
    }

    /** A column of an instance: an instance is a table of its one row. */
    public KeyedValue(Instance instance, ColumnKey column) {
        this(instance, 0, column);
    }

    /** Null while the table has no such row. */
    public final Object getValue() {
        return hasOutput() ? table.getValue(row, column) : null;
    }

    public final boolean setValue(Object value) {
        return hasOutput() && table.setValue(row, column, value);
    }

    public final boolean hasOutput() {
        return table.hasOutput() && row < table.getRowCount();
    }

    public final boolean isLocal() {
        return table.isLocal();
    }

    public final Selection getTarget() {
        return table.getTarget();
    }

    public final void addListener(Callback listener) {
        table.addListener(listener);
    }

    public final void removeListener(Callback listener) {
        table.removeListener(listener);
    }

    public final boolean isActive() {
        return table.isActive();
    }
}
