package wmt.common.components;

/** The cells of a table: a ModelDelegate reads, writes and asks about them through this. */
public interface CellAccessor {
    Object getCellValue(int row, int column);

    void setCellValue(Object value, int row, int column);

    boolean isCellEditable(int row, int column);
}
