/*
 * Renders a cell by looking its value up in the two maps that addStatus fills, drawing only the
 * icon and tooltip, centred, with no text.
 */
package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** A status cell: the icon and tooltip added for its value (link up/down, auto-negotiation resolved or not). */
final class StatusRenderer extends DefaultTableCellRenderer {
    private final Map icons = new HashMap();
    private final Map texts = new HashMap();

    StatusRenderer() {
        setHorizontalAlignment(JLabel.CENTER);
    }

    final void addStatus(Object value, Icon icon, String text) {
        icons.put(value, icon);
        texts.put(value, text);
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
        // The value is passed as null so the superclass draws no text, only the selection and
        // focus styling; an unregistered value gets no icon and no tooltip.
        super.getTableCellRendererComponent(table, null, selected, focused, row, column);
        setIcon((Icon) icons.get(value));
        setToolTipText((String) texts.get(value));
        return this;
    }
}
