package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a ColumnTablePanel cell with its column's renderer, greyed out while the panel's table is
 * disabled.
 */
final class ColumnCellRenderer implements TableCellRenderer {
    private final ColumnTablePanel owner;
    private final TableCellRenderer renderer;

    ColumnCellRenderer(ColumnTablePanel owner, TableCellRenderer renderer) {
        this.owner = owner;
        this.renderer = renderer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
        Component c = renderer.getTableCellRendererComponent(table, value, selected && table.isEnabled(), focus, row, column);
        c.setEnabled(owner.table.isEnabled());
        return c;
    }
}
