/*
 * Renders list cells through DefaultListCellRenderer after replacing any value found in the
 * override map. When the rendered value is Labeled, its label becomes the cell's tooltip.
 */
package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;

import wmt.common.framework.Labeled;

public final class MapRenderer extends DefaultListCellRenderer {

    private final Map overrides = new HashMap();

    public final void putOverride(Object key, Object value) {
        overrides.put(key, value);
    }

    public final Component getListCellRendererComponent(JList list,
            Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Uses containsKey rather than a null test on get, so an override that maps to null is
        // still applied.
        if(overrides.containsKey(value))
            value = overrides.get(value);
        Component component = super.getListCellRendererComponent(list, value, index, isSelected,
                cellHasFocus);
        // Tested on the substituted value, so an override also decides the tooltip.
        if((value instanceof Labeled) && (component instanceof JComponent))
            ((JComponent) component)
                    .setToolTipText(((Labeled) value).getLabel());
        return component;
    }
}
