/*
 * Decorates another list renderer by letting it paint the cell as usual. It then asks the combo
 * for a ValidatedValue matching the value, greys the cell out when one is found, and sets that
 * result as the cell's tooltip.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import wmt.common.framework.ValidatedValue;

/** A FilterComboBox's renderer: the combo's unavailable options show disabled, with their check result as tooltip. */
final class WrappedRenderer implements ListCellRenderer {
    private final FilterComboBox combo;
    private final ListCellRenderer renderer;

    WrappedRenderer(FilterComboBox combo, ListCellRenderer renderer) {
        this.combo = combo;
        this.renderer = renderer;
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
        Component c = renderer.getListCellRendererComponent(list, value, index, selected, focused);
        ValidatedValue option = combo.findOption(value);
        // A found option marks the value as unavailable, and every cell also greys out while the
        // list itself is disabled.
        c.setEnabled(option == null && list.isEnabled());
        if (c instanceof JComponent) {
            ValidatedValueRenderer.setToolTip((JComponent) c, option);
        }
        return c;
    }
}
