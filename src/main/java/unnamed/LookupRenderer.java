package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws each value put in it with its own icon and text; other values as the default renderer
 * does.
 */
final class LookupRenderer extends DefaultTableCellRenderer {
    private final Map icons = new HashMap();
    private final Map texts = new HashMap();

    void put(Object value, Icon icon, String text) {
        icons.put(value, icon);
        texts.put(value, text);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
        super.getTableCellRendererComponent(table, texts.containsKey(value) ? texts.get(value) : value, selected, focus, row, column);
        setIcon((Icon) icons.get(value));
        return this;
    }
}
