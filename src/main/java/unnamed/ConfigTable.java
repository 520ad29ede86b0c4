package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table of a model's rows whose columns can be sized to what they show.
 */
public class ConfigTable extends JTable {

    public ConfigTable() {
        this(true);
    }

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

    public void configureColumns(int first, int minWidth, int margin, boolean includeHeader) {
        packColumns(first, minWidth, margin, includeHeader);
    }

    public void setColumnRenderer(int column, TableCellRenderer renderer) {
        getColumnModel().getColumn(column).setCellRenderer(renderer);
    }

    /** Packs the column: at least minWidth, plus margin on each side. */
    public void configureColumn(int column, int minWidth, int margin, boolean includeHeader) {
        packColumn(column, minWidth, margin, includeHeader);
    }

    public void setColumnSize(int column, int minWidth, int margin, boolean includeHeader) {
        packColumn(column, minWidth, margin, includeHeader);
    }

    /** Packs the column and, when limited, keeps it from growing past that width. */
    public void setColumnSizeLimited(int column, int minWidth, int margin, boolean includeHeader, boolean limited) {
        packColumn(column, minWidth, margin, includeHeader);
        TableColumn tc = getColumnModel().getColumn(column);
        if (limited)
            tc.setMaxWidth(tc.getPreferredWidth());
    }

    public void setColumnLayout(int column, int minWidth, int margin, boolean includeHeader) {
        packColumn(column, minWidth, margin, includeHeader);
    }

    public void setColumnLayout(int column, int minWidth, int margin, boolean includeHeader, boolean limited) {
        setColumnSizeLimited(column, minWidth, margin, includeHeader, limited);
    }

    /** A hidden column stays in the column model with no width. */
    public void setColumnShown(int column, boolean shown) {
        TableColumn tc = getColumnModel().getColumn(column);
        tc.setMinWidth(0);
        tc.setMaxWidth(shown ? Integer.MAX_VALUE : 0);
        tc.setPreferredWidth(shown ? 75 : 0);
    }

    /** Shows that many rows in the scrolled view, the header too when includeHeader. */
    public void configureRows(int rows, boolean includeHeader) {
        int height = rows * getRowHeight();
        if (includeHeader && getTableHeader() != null)
            height += getTableHeader().getPreferredSize().height;
        setPreferredScrollableViewportSize(new java.awt.Dimension(getPreferredScrollableViewportSize().width, height));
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
