package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * One-column table over an IndexedValueHolder: row i shows item i, and an edit of the cell sets
 * that item.
 */
final class EditableTableModel extends AbstractTableModel {
    private IndexedValueHolder holder;

    void setHolder(IndexedValueHolder holder) {
        this.holder = holder;
        fireTableDataChanged();
    }

    void refresh() {
        fireTableDataChanged();
    }

    public int getRowCount() {
        return holder == null || !holder.hasOutput() ? 0 : holder.getSize();
    }

    public int getColumnCount() {
        return 1;
    }

    public Object getValueAt(int row, int column) {
        return holder.getValue(row);
    }

    public boolean isCellEditable(int row, int column) {
        return holder.hasOutput();
    }

    public void setValueAt(Object value, int row, int column) {
        holder.setValue(row, value);
    }
}
