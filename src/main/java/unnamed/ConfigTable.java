package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table of a model's rows whose columns can be sized to what they show.
 */
public class ConfigTable extends JTable {

    /** autoResize false leaves the columns at their packed widths (the table then scrolls sideways). */
    public ConfigTable(boolean autoResize) {
        if (!autoResize)
            setAutoResizeMode(AUTO_RESIZE_OFF);
    }

    /** Makes the column as wide as its widest cell, and its header when includeHeader. */
    public void packColumn(int column, boolean includeHeader) {
        packColumn(column, 0, 0, includeHeader);
    }

    /** Packs every column from the first given on: at least minWidth, plus margin on each side. */
    public void packColumns(int first, int minWidth, int margin, boolean includeHeader) {
        for (int i = first; i < getColumnCount(); i++)
            packColumn(i, minWidth, margin, includeHeader);
    }

    private void packColumn(int column, int minWidth, int margin, boolean includeHeader) {
        if (column >= getColumnCount())
            return;
        TableColumn tc = getColumnModel().getColumn(column);
        int width = minWidth;
        if (includeHeader) {
            TableCellRenderer r = tc.getHeaderRenderer();
            if (r == null && getTableHeader() != null)
                r = getTableHeader().getDefaultRenderer();
            if (r != null)
                width = Math.max(width, r.getTableCellRendererComponent(this, tc.getHeaderValue(), false, false, -1, column).getPreferredSize().width);
        }
        for (int row = 0; row < getRowCount(); row++) {
            Component c = prepareRenderer(getCellRenderer(row, column), row, column);
            width = Math.max(width, c.getPreferredSize().width + getIntercellSpacing().width);
        }
        tc.setPreferredWidth(width + 2 * margin);
    }
}
