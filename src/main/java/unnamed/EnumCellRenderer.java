/*
 * Renders an EncodedEnum table cell as its name with its icon, letting the default renderer handle
 * colours, selection and focus.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class EnumCellRenderer extends DefaultTableCellRenderer {
    EnumCellRenderer(IconTableColumn owner) {
    }

    final public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // A value that is not an EncodedEnum fails this cast, and a null value fails at getName.
        EncodedEnum identifier = (EncodedEnum)value;
        JLabel renderer = (JLabel)super.getTableCellRendererComponent(table, identifier.getName(), isSelected, hasFocus, row, column);
        renderer.setIcon(identifier.getIcon());
        return renderer;
    }
}
