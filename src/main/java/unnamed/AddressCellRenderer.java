package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.app.RadioEndpoint;

/** Shows a terminal endpoint by its display name (the maintenance port by that name). */
final class AddressCellRenderer extends DefaultTableCellRenderer
{
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column)
    {
        return super.getTableCellRendererComponent(table, ((RadioEndpoint)value).getDisplayName(), isSelected,
                                                   hasFocus, row, column);
    }
}
