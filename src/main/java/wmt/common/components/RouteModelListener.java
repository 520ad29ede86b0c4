package wmt.common.components;

/**
 * The cells of the static route table, read, written and checked through its model.
 */
final class RouteModelListener implements CellAccessor {
    private final RouteTableModel model;

    RouteModelListener(RouteTableModel model) {
        this.model = model;
    }

    public Object getCellValue(int row, int column) {
        return model.getValueAt(row, column);
    }

    public void setCellValue(Object value, int row, int column) {
        model.setValueAt(value, row, column);
    }

    public boolean isCellEditable(int row, int column) {
        return model.isCellEditable(row, column);
    }
}
