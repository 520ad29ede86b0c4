/*
 * Renders status table cells. ArgSpec values appear as light-grey, centred header rows showing the
 * spec's name; all other values appear as ordinary left-aligned cells in the table's own font and
 * colours.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class StatusCellRenderer extends DefaultTableCellRenderer
{

    public final Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, 
            int row, int column)
    {
        // The superclass sets text and colours first, and the branches below override them; the
        // component returned is this renderer itself.
        Component component = super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);
        // The renderer instance is reused for every cell, so both branches reset background, font
        // and alignment. ArgSpec rows render as centred headers.
        if(obj instanceof ArgSpec)
        {
            setText(((ArgSpec)obj).getName());
            setBackground(Color.LIGHT_GRAY);
            setFont(PortalLookAndFeel.getHeaderFont());
            setHorizontalAlignment(SwingConstants.CENTER);
        } else
        {
            // Selected rows take the table's selection background; focus does not change the
            // colour here.
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            setFont(table.getFont());
            setHorizontalAlignment(SwingConstants.LEFT);
        }
        return component;
    }

}
