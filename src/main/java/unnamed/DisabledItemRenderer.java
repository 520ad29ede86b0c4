/*
 * Renders the tributary mode combo's items by swapping each ConnectionKey for the model's
 * description and then using the default list rendering.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import wmt.common.components.ProtectionPanelModel;

/** The tributary mode combo's items: each modulation key shown as the model describes it. */
final class DisabledItemRenderer extends DefaultListCellRenderer {
    private final ProtectionPanelModel model;

    DisabledItemRenderer(TributaryConfigPanel panel, ProtectionPanelModel model) {
        this.model = model;
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
        // Values other than a ConnectionKey pass through unchanged, and selection and focus
        // colours still come from the default renderer.
        Object text = value instanceof ConnectionKey ? model.describe((ConnectionKey) value) : value;
        return super.getListCellRendererComponent(list, text, index, selected, focused);
    }
}
