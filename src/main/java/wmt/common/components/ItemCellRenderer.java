/*
 * Renders each protection group in the trunk dialog's list with its icon and name, and shows the
 * group disabled when the dialog offers no protection type for it.
 */
package wmt.common.components;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class ItemCellRenderer extends DefaultListCellRenderer
{
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Every list value is cast to ProtectionGroup, so any other value fails with a
        // ClassCastException.
        ProtectionGroup group = (ProtectionGroup)value;
        setIcon(group.getIcon());
        setText(group.getName());
        setEnabled(TrunkSelectDialog.protectionTypesFor(owner, group).size() != 0);
        return this;
    }


    private TrunkSelectDialog owner;


    ItemCellRenderer(TrunkSelectDialog trunkSelectDialog)
    {
        owner = trunkSelectDialog;
    }


}
