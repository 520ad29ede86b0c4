package unnamed;

/**
 * A table whose rows can be added and removed.
 */
public interface MonitorSettings extends RowSource
{
    void addRow(Record row);

    void addBlankRow();

    void removeRow(int row);

    /** The number of rows shown, which may differ from getRowCount. */
    int getDisplayRowCount();

    /** Makes the row the table's current one; none of the tables keeps a current row, so they ignore it. */
    default void select(int row) {}
}
