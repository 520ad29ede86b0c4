/*
 * Table cell renderer that first lets the default renderer apply colors, border and font. It then
 * shows a non-empty PhysicalLocation array as an icon with no text, and clears text, icon and
 * tooltip for any other value. It also sets an accessibility description made of the class name
 * followed by each location's display name or, for other values, the value itself. The same
 * instance is returned for every cell.
 */
package unnamed;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.PhysicalLocation;

public final class PhysicalLocationRenderer extends DefaultTableCellRenderer
{
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // Called first for selection colors and the focus border; the text it sets is replaced
        // below.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        Object obj = value;
        PhysicalLocationRenderer physicalLocationRenderer = this;

        boolean enabled = true;
        value = obj;
        final JLabel label = this;
        boolean hasLocation = false;
        if (value instanceof PhysicalLocation[])
        {
            final PhysicalLocation[] pl = (PhysicalLocation[]) value;
            if (pl != null && pl.length > 0)
            {
                label.setText(null);
                label.setIcon(ComponentIconFactory.createIcon(pl));
                label.setEnabled(enabled);
                label.setToolTipText(null);
                hasLocation = true;
            }
        }
        // This reset is needed because one component paints every cell, so an icon or text from an
        // earlier cell would otherwise remain.
        if (!hasLocation)
        {
            label.setText(null);
            label.setIcon(null);
            label.setToolTipText(null);
        }
        AccessibleContext ac = label.getAccessibleContext();
        value = obj;

        StringBuffer accessibleDescription = new StringBuffer();
        accessibleDescription.append("PhysicalLocationRenderer ");
        // An empty array adds nothing after the prefix, while a value that is not an array is
        // appended in string form, with null appended as "null".
        if (value instanceof PhysicalLocation[])
        {
            PhysicalLocation[] pl = (PhysicalLocation[]) value;
            if (pl != null && pl.length > 0)
            {
                for (int i = 0; i < pl.length; i++)
                {
                    accessibleDescription.append(pl[i].getDisplayName());
                    accessibleDescription.append(" ");
                }
            }
        }
        else
        {
            accessibleDescription.append(value);
        }
        ac.setAccessibleDescription(accessibleDescription.toString());
        return this;
    }
}
