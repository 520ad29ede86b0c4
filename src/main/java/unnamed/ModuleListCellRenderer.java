package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import wmt.common.framework.PhysicalComponent;

/**
 * Shows each module of ModuleResetView's list by its location and type icon, as the reset dialog
 * names it.
 */
final class ModuleListCellRenderer extends DefaultListCellRenderer {

    ModuleListCellRenderer(ModuleResetView view) {
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        PhysicalComponent module = (PhysicalComponent) value;
        JLabel label = (JLabel) super.getListCellRendererComponent(list, module.getPhysicalLocation().getLabel(), index, isSelected, cellHasFocus);
        label.setIcon(module.getType().getIcon());
        return label;
    }
}
