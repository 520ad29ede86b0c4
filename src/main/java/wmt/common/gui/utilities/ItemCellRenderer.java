package wmt.common.gui.utilities;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;

import wmt.common.framework.IconLabel;

/** Shows a list item that is a component as itself, one with an icon and label by them, else by its text. */
public final class ItemCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
        if (value instanceof JComponent) {
            ((JComponent) value).setBackground(selected ? list.getSelectionBackground() : list.getBackground());
            return (JComponent) value;
        }
        super.getListCellRendererComponent(list, value, index, selected, focused);
        if (value instanceof IconLabel) {
            setIcon(((IconLabel) value).getIcon());
            setText(((IconLabel) value).getLabel());
        }
        return this;
    }
}
