/*
 * Wraps a delegate renderer. When the delegate returns a JLabel, it puts a sort arrow on the
 * model's current sort column and clears the icon on every other column. The arrow built with true
 * marks reversed order; the other arrow marks normal order.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public final class IconColumnRenderer implements TableCellRenderer {
    private Icon unsortedIcon = new SortArrowIcon(false);
    private Icon sortedIcon = new SortArrowIcon(true);
    private SortedTableModel model;
    private TableCellRenderer delegate;

    public IconColumnRenderer(SortedTableModel model, TableCellRenderer delegate) {
        this.model = model;
        this.delegate = delegate;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component rc = this.delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (rc instanceof JLabel) {
            JLabel label = (JLabel)rc;
            // Converting the view index to a model index keeps the arrow on the right column after
            // columns are reordered.
            int modelIndex = table.convertColumnIndexToModel(column);
            boolean sorted = modelIndex == this.model.getSortColumn();
            if (sorted) {
                label.setIcon(this.model.isReversed()?this.sortedIcon:this.unsortedIcon);
            } else {
                label.setIcon(null);
            }
        }
        return rc;
    }
}
