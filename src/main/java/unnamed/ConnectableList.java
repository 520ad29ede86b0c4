/*
 * Table column of choices that draws cells with ConnectionCellRenderer and refuses connection
 * ports marked not connectable.
 */
package unnamed;

public final class ConnectableList extends ChoiceColumn {
    public ConnectableList(RowRangeSource rowSource, String label, ColumnKey columnKey,
                           Object[] items, Accessor accessor) {
        super(rowSource, label, columnKey,
                new ConnectionCellRenderer(), items, accessor);
    }

    public boolean accepts(Object value) {
        // Values that are not ConnectionPorts skip this check and are judged only by
        // ChoiceColumn.accepts.
        if (value instanceof ConnectionPort) {
            ConnectionPort conn = (ConnectionPort) value;

            if (conn.isNotConnectable()) {
                return false;
            }
        }

        return super.accepts(value);
    }
}
