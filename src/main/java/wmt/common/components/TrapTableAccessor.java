package wmt.common.components;

/**
 * The cells of the trap destination table, read and written through its service.
 */
final class TrapTableAccessor implements CellAccessor {
    private final TrapDestinationService service;

    TrapTableAccessor(TrapDestinationService service) {
        this.service = service;
    }

    public Object getCellValue(int row, int column) {
        return service.getCellValue(row, column);
    }

    public void setCellValue(Object value, int row, int column) {
        service.setCellValue(value, row, column);
    }

    public boolean isCellEditable(int row, int column) {
        return true;
    }
}
