/*
 * Paints a table cell with the add button owned by an EditableCellPanel.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class AddButtonRenderer implements TableCellRenderer
{
    private EditableCellPanel panel;
    
    AddButtonRenderer(EditableCellPanel panel)
    {
        this.panel = panel;
    }
    
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
    {
        // One shared button serves every cell, so its enabled state is reset from each cell's
        // value on every paint.
        panel.addButton.setEnabled(panel.isEnabledFor(value));
        return panel.addButton;
    }
}
