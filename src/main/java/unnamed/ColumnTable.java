package unnamed;

import javax.swing.JTable;

/**
 * The table of a ColumnTablePanel.
 */
final class ColumnTable extends JTable {
    /** Scrolls so that the row shows. */
    void scrollToRow(int row) {
        scrollRectToVisible(getCellRect(row, 0, true));
    }
}
