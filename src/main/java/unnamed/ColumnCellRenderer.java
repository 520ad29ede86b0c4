/*
 * Draws each ColumnTablePanel cell with its column's own renderer, greying it while the panel's
 * table is disabled. A ValidatingCellRenderer is also handed the validity marks that every
 * decorator of the panel gives for the row.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import wmt.common.framework.VcSet;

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
        Component c;
        // Validity is gathered only when the panel has both decorators and a data source;
        // otherwise the wrapped renderer draws the cell as usual.
        if (renderer instanceof ValidatingCellRenderer && owner.decorators != null && owner.dataSource != null) {
            VcSet validity = new VcSet();
            for (Object decorator : owner.decorators)
                validity.addAll(((ComponentFactory) decorator).create(owner.dataSource, row));
            // A cell shows as selected only while the table is enabled.
            c = ((ValidatingCellRenderer) renderer).renderCell(table, value, selected && table.isEnabled(), focus, row, column, validity);
        } else
            c = renderer.getTableCellRendererComponent(table, value, selected && table.isEnabled(), focus, row, column);
        // This runs after either branch, so a disabled table greys every cell, whichever renderer
        // drew it.
        c.setEnabled(owner.table.isEnabled());
        return c;
    }
}
