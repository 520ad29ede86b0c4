package wmt.common.components;

/** The table panel of one port of a card: its cells, row by row. */
public interface PortTablePanel {
    Object getCellValue(int row, int column);

    void setCellValue(Object value, int row, int column);

    boolean isCellEditable(int row, int column);
}
