package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** The base of the table renderers: odd rows are shaded, so rows are told apart. */
public class TableCellRendererBase extends DefaultTableCellRenderer
{
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            c.setBackground(getRowBackground(row, table));
        }
        return c;
    }

    public static Color getRowBackground(int row, JTable table) {
        Color c = table.getBackground();
        return row % 2 == 0 ? c : new Color(Math.max(c.getRed() - 12, 0), Math.max(c.getGreen() - 12, 0),
                Math.max(c.getBlue() - 12, 0));
    }

    /** getRowBackground under the name a renderer of its own component calls. */
    public static Color rowBackground(int row, JTable table) {
        return getRowBackground(row, table);
    }
}
