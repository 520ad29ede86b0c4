/*
 * A Swing table model whose columns and rows can be changed at run time. Columns are ConfigEntry
 * records (name, editable flag, hidden flag, owner Marker) kept in order, and each row is a List
 * of cell values indexed by column. Every change fires the matching AbstractTableModel event so
 * that attached tables refresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class DynamicTableModel extends AbstractTableModel {
    private final ArrayList columns = new ArrayList();
    private final ArrayList rows = new ArrayList();

    public final void addColumn(String name, boolean enabled, boolean hidden, Marker owner) {
        ConfigEntry configEntry = new ConfigEntry();
        configEntry.name = name;
        configEntry.enabled = enabled;
        configEntry.hidden = hidden;
        configEntry.owner = owner;
        this.columns.add(configEntry);
        // The assertion requires hidden columns to carry an owner and visible columns to have
        // none.
        assert (hidden && owner != null || !hidden && owner == null);
        this.fireTableStructureChanged();
    }

    /**
     * The values are copied into a new list, so later writes to the array do not change the row,
     * although the cell objects themselves are shared. The new row's index is getRowCount() - 1,
     * which is the range the insert event reports.
     */
    public final void addRow(Object[] values) {
        assert values.length == this.getColumnCount() : new StringBuffer().append("column count error ").append(values.length).append(" != ").append(this.getColumnCount()).toString();
        ArrayList arrayList = new ArrayList();
        int index = 0;
        while (index < values.length) {
            arrayList.add(values[index]);
            ++index;
        }
        this.rows.add(arrayList);
        this.fireTableRowsInserted(this.getRowCount() - 1, this.getRowCount() - 1);
    }

    public final void clearRows() {
        int rowCount = this.getRowCount();
        this.rows.clear();
        // No delete event is fired when the model was already empty, because 0 to -1 would not be
        // a valid range.
        if (rowCount > 0) {
            this.fireTableRowsDeleted(0, rowCount - 1);
        }
    }

    public final void clearAll() {
        this.rows.clear();
        this.columns.clear();
        this.fireTableStructureChanged();
    }

    @Override
    public int getColumnCount() {
        return this.columns.size();
    }

    @Override
    public Object getValueAt(int row, int column) {
        return this.getCellValue(row, column);
    }

    public final Object getCellAt(int row, int column) {
        return this.getCellValue(row, column);
    }

    /**
     * The row and column are not checked, so out-of-range indexes throw from the list.
     */
    public final void setCellValue(Object value, int row, int column) {
        ((List)this.rows.get(row)).set(column, value);
        this.fireTableCellUpdated(row, column);
    }

    @Override
    public int getRowCount() {
        return this.rows.size();
    }

    /**
     * The class comes from the first row's value. It is Object when there are no rows or that cell
     * is null.
     */
    public Class getColumnClass(int column) {
        if (this.getRowCount() > 0) {
            Object object = this.getValueAt(0, column);
            return object != null ? object.getClass() : Object.class;
        }
        return Object.class;
    }

    /**
     * Out-of-range columns give null here and in the other column getters below, rather than an
     * exception; the setter ignores them.
     */
    public String getColumnName(int column) {
        try {
            return ((ConfigEntry)this.columns.get(column)).name;
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            return null;
        }
    }

    public final void setColumnName(int column, String name) {
        try {
            ((ConfigEntry)this.columns.get(column)).name = name;
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            return;
        }
    }

    /**
     * The value returned is the column's hidden flag, the same flag the assertion in addColumn
     * ties to a non-null owner.
     */
    public final boolean isColumnSortable(int column) {
        try {
            return ((ConfigEntry)this.columns.get(column)).hidden;
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            return false;
        }
    }

    /**
     * The Marker returned is the owner stored by addColumn.
     */
    public final Marker getColumnRenderer(int column) {
        try {
            return ((ConfigEntry)this.columns.get(column)).owner;
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            return null;
        }
    }

    public boolean isCellEditable(int row, int column) {
        try {
            return ((ConfigEntry)this.columns.get(column)).enabled;
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            return false;
        }
    }

    /**
     * Unlike the column getters, this throws IndexOutOfBoundsException for bad indexes.
     */
    private Object getCellValue(int row, int column) {
        List list = (List)this.rows.get(row);
        return list.get(column);
    }

    /**
     * The same array is added count times; each row gets its own list, but the rows share the cell
     * objects. A count of zero or less adds nothing.
     */
    public final void addRepeatedRows(int count, Object[] values) {
        Preconditions.checkNoNulls(values, false);
        assert (values.length == this.getColumnCount());
        int index = 0;
        while (index < count) {
            this.addRow(values);
            ++index;
        }
    }
}
