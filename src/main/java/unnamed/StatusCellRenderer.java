package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class StatusCellRenderer extends DefaultTableCellRenderer
{

    public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, 
            int i, int j)
    {
        Component component = super.getTableCellRendererComponent(jtable, obj, flag, flag1, i, j);
        // The renderer instance is reused for every cell, so both branches reset background, font
        // and alignment. ArgSpec rows render as centred headers (0 is CENTER, 2 is LEFT).
        if(obj instanceof ArgSpec)
        {
            setText(((ArgSpec)obj).getName());
            setBackground(Color.LIGHT_GRAY);
            setFont(PortalLookAndFeel.getHeaderFont());
            setHorizontalAlignment(0);
        } else
        {
            setBackground(flag ? jtable.getSelectionBackground() : jtable.getBackground());
            setFont(jtable.getFont());
            setHorizontalAlignment(2);
        }
        return component;
    }

}
