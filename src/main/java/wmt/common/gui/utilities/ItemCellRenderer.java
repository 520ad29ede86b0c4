package wmt.common.gui.utilities;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import wmt.common.framework.IconLabel;

/** Shows a list item by its icon and label when it has them, else by its text. */
public final class ItemCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
        super.getListCellRendererComponent(list, value, index, selected, focused);
        if (value instanceof IconLabel) {
            setIcon(((IconLabel) value).getIcon());
            setText(((IconLabel) value).getLabel());
        }
        return this;
    }
}
