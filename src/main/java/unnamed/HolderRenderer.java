package unnamed;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Draws a combo box's items with the default renderer, and "Reading..." in place of the items
 * while the choices held in the holder are not read yet.
 */
final class HolderRenderer implements ListCellRenderer {
    private final ListCellRenderer delegate;
    private final ObjectHolder values;

    HolderRenderer(ListCellRenderer delegate, ObjectHolder values) {
        this.delegate = delegate;
        this.values = values;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
        Accessor choices = (Accessor) values.getValue();
        if (choices != null && !choices.isComplete())
            value = "Reading...";
        return delegate.getListCellRendererComponent(list, value, index, selected, focus);
    }
}
