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
}
