package wmt.common.components;

import java.util.BitSet;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.Marker;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/** A service whose table is built column by column and row by row; subclasses give each cell's value. */
public abstract class BaseTableModel extends ServiceComponentBase {
    private final BitSet disabledRows = new BitSet();
    private final ModelDelegate table = ModelFactory.createModel(new CellAccessor() {
        public Object getCellValue(int row, int column) {
            return BaseTableModel.this.getCellValue(row, column);
        }

        public void setCellValue(Object value, int row, int column) {
            assertNotEditable();
        }

        public boolean isCellEditable(int row, int column) {
            return !disabledRows.get(row) && BaseTableModel.this.table.isActive(column);
        }
    });

    protected BaseTableModel(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    /** The value shown in the cell. */
    protected abstract Object getCellValue(int row, int column);

    /** Called for each attempt to set a cell. */
    protected void assertNotEditable() {
    }

    /** Called by refreshTable before the table's listeners are told. */
    protected void onTableRefresh() {
    }

    public final TableModel getTableModel() {
        return table.getTableModel();
    }

    public final ListSelectionModel getSelectionModel() {
        return table.getSelectionModel();
    }

    protected final void addColumn(String name, boolean editable, Marker info) {
        table.addColumn(name, editable, info);
    }

    protected final void clearColumns() {
        table.clearColumns();
    }

    /** The marker given with the column (its renderer or editor). */
    public final Marker getSlot(int column) {
        return table.getSlot(column);
    }

    /** Whether the column is editable. */
    public final boolean isActive(int column) {
        return table.isActive(column);
    }

    protected final void addRow(Object[] values) {
        table.addRow(values);
    }

    protected final void clearRows() {
        disabledRows.clear();
        table.clearRows();
    }

    /** The value stored in the cell, as added. */
    protected final Object getValueAt(int row, int column) {
        return table.getValueAt(row, column);
    }

    protected final void selectRow(int row) {
        table.selectRow(row);
    }

    protected final int getSelectedRow() {
        return table.getSelectedRow();
    }

    protected final void setRowEnabled(int row, boolean enabled) {
        disabledRows.set(row, !enabled);
    }

    protected final void refreshTable() {
        onTableRefresh();
        table.refresh();
    }

    /** The first commit's other name of refreshTable (PortTableModel4). */
    protected final void refreshRows() {
        refreshTable();
    }
}
