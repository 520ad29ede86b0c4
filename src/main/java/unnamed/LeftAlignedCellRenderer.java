/*
 * Wraps another table cell renderer and sets any JLabel it returns to centered horizontal text,
 * whatever alignment the delegate chose.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

final class LeftAlignedCellRenderer implements TableCellRenderer {

    /**
     * The renderer that builds each cell; it is reused for every call.
     */
    private TableCellRenderer delegate;

    /**
     * 
     * @param owner the owning panel
     * @param renderer the delegate
     */
    LeftAlignedCellRenderer(DateTimePanel owner, TableCellRenderer renderer) {
        delegate = renderer;
    }

    /**
     * {@inheritDoc}
     */
    public final Component getTableCellRendererComponent(JTable table, Object cellValue, boolean drawSelected, boolean focus, int row, int col) {

        // Null cells are never drawn as selected, so a selected row is highlighted only where it
        // holds a value.
        boolean showSelected = drawSelected && cellValue != null;
        Component result = delegate.getTableCellRendererComponent(table, cellValue, showSelected, drawSelected, row, col);

        if (result instanceof JLabel)
            ((JLabel) result).setHorizontalAlignment(SwingConstants.CENTER);

        return result;
    }

}
