/*
 * Table cell renderer that shows an alarm value as a label with the alarm's icon and with the
 * alarm's description as its tooltip.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

import wmt.common.framework.Alarm;

public final class IconCellRenderer2 extends TableCellRendererBase
{
    public final Component getTableCellRendererComponent(final JTable table, final Object o, final boolean selected, final boolean hasFocus, final int row, final int column)
    {
        // Any exception, such as a null value or a value that is not an Alarm, makes the renderer
        // return null in place of a component.
        try
        {
            Alarm alarm;
			final JLabel label = new JLabel((alarm = (Alarm) o).getIcon());
            if (selected)
            {
				// The label is made opaque because a JLabel is transparent by default and would
				// otherwise not paint the selection background.
				label.setOpaque(true);
				label.setBackground(table.getSelectionBackground());
            }
            label.setToolTipText(alarm.getDescription());
            return label;
        }
        catch (Exception ex)
        {
            return null;
        }
    }
}
