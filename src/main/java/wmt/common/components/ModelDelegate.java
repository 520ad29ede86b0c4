package wmt.common.components;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.Marker;
import unnamed.SlotSource;
import unnamed.TableRow;

/**
 * A table built column by column and row by row, whose cells are shown through a CellAccessor,
 * with a row selection (see ModelFactory).
 */
public interface ModelDelegate {
    TableModel getTableModel();

    ListSelectionModel getSelectionModel();

    /** Adds a column; info (a renderer or editor marker) may be null. */
    void addColumn(String name, boolean editable, Marker info);

    void setColumnName(int column, String name);

    /** Whether the column is editable. */
    boolean isActive(int column);

    /** The marker given with the column. */
    Marker getSlot(int column);

    /** Removes every column and row. */
    void clearColumns();

    void clearRows();

    void addRow(Object[] values);

    void addRows(int count, Object[] values);

    /** The value stored in the cell, as added. */
    Object getValueAt(int row, int column);

    /** Takes the columns and rows of another table; rows then count as editable as slots says. */
    void setSource(TableModel source, SlotSource slots);

    int getSelectedRow();

    void selectRow(int row);

    boolean isRowSelected(int row);

    void selectAll();

    void clearSelection();

    /** Tells the table's listeners that the data changed (after end() when in a begin/end pair). */
    void refresh();

    void refreshRow(int row);

    void begin();

    void end();

    // The names the interface table calls these by.
    default TableModel getModel() { return getTableModel(); }

    default Object getRawValue(int row, int column) { return getValueAt(row, column); }

    default void setSelectedRow(int row) { selectRow(row); }

    default boolean isRowSet(int row) { return isRowSelected(row); }

    default TableRow getRow(int row) { return new TableRow(getTableModel(), row, -1, java.util.Comparator.naturalOrder()); }

    /** Throws unless the table has that cell. */
    default void checkCell(int row, int column) {
        if (row < 0 || row >= getTableModel().getRowCount() || column < 0 || column >= getTableModel().getColumnCount())
            throw new IndexOutOfBoundsException("No cell " + row + ", " + column);
    }
}
