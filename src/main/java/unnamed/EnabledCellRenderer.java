/*
 * Table cell renderer whose look follows the enabled state of the owner panel's table.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class EnabledCellRenderer extends DefaultTableCellRenderer
{
    private TableEditorPanel owner;
    
    EnabledCellRenderer(final TableEditorPanel owner) {
        super();
        this.owner = owner;
    }
    
    public final Component getTableCellRendererComponent(final JTable table, final Object o, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        // Selection highlighting is dropped while the table is disabled, and the component is
        // greyed through setEnabled. The same renderer instance is reused for every cell.
        super.getTableCellRendererComponent(table, o, isSelected && this.owner.table.isEnabled(), hasFocus, row, column);
        this.setEnabled(this.owner.table.isEnabled());
        return this;
    }
}
