/*
 * Renders Boolean table cells as one shared, centred checkbox and hands any other value to the
 * base renderer. The tooltip comes from a ToolTipProvider chosen by checked state, row and
 * editability; the no-argument form builds a CheckToolTipProvider from the labels Off and On.
 * Selection picks the table's selection or normal background, and focus adds a one-pixel border.
 */
package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Boolean checkbox renderer
 *
 */
public final class BooleanCheckBoxRenderer extends TableCellRendererBase
{

    private final JCheckBox checkBox;
    private Border border;
    private final ToolTipProvider toolTipSource;

    public BooleanCheckBoxRenderer()
    {
        // The private constructor passes the on label to CheckToolTipProvider first and the off
        // label second.
        this("Off", "On");
    }

    private BooleanCheckBoxRenderer(String offLabel, String onLabel)
    {
        this(new CheckToolTipProvider(onLabel, offLabel));
    }

    public BooleanCheckBoxRenderer(ToolTipProvider toolTipSource)
    {
        checkBox = new JCheckBox();
        // Built once and reused; it is applied only to the cell that has focus.
        border = BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1);

        checkBox.setHorizontalAlignment(SwingConstants.CENTER);

        checkBox.setBorderPainted(true);

        this.toolTipSource = toolTipSource;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, 
            int row, int column)
    {

        // Null and non-Boolean values fall back to the base renderer, so this checkbox is never
        // returned for them.
        if (!(value instanceof Boolean))
        {
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        boolean checkBoxValue = ((Boolean) value).booleanValue();
        checkBox.setSelected(checkBoxValue);
        // A cell the table reports as not editable is drawn as a disabled checkbox, and the same
        // flag goes to the tooltip provider.
        checkBox.setEnabled(table.isCellEditable(row, column));
        boolean canEdit = table.isCellEditable(row, column);
        String message;
        if(checkBoxValue)
        {
            message = toolTipSource.getCheckedToolTip(row, canEdit);    
        }
        else
        {
            message = toolTipSource.getUncheckedToolTip(row, canEdit);
        }
        checkBox.setToolTipText(message);
        // Every property is set on each call because the same checkbox is returned for every
        // Boolean cell and would otherwise keep the last cell's state.
        if (isSelected)
        {
            checkBox.setBackground(table.getSelectionBackground());
        }
        else
        {
            checkBox.setBackground(table.getBackground());
        }

        if (hasFocus)
        {
            checkBox.setBorder(border);
        }
        else
        {
            checkBox.setBorder(null);
        }
        // The description is built from the value, for example Toggle true.
        checkBox.getAccessibleContext().setAccessibleDescription(
                "Toggle " + value);

        return checkBox;
    }
}
