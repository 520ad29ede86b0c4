package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a status icon centered in a table cell.
 */
final class HeaderCellRenderer extends DefaultTableCellRenderer
{
    /**
     * The outer cell is accepted but not kept.
     */
    HeaderCellRenderer(final CustomTableCell outer)
    {
    }

    /**
     * Gets the component for rendering.
     *
     * @param table      The table the component is in.
     * @param value      The value of the component.
     * @param isSelected Whether the component is selected.
     * @param hasFocus   Whether the component has focus.
     * @param row        The row of the component.
     * @param column     The column of the component.
     *
     * @return The initialized rendered.
     */
    public final Component getTableCellRendererComponent(
        final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column)
    {

        // The value must be a non-null Alarm; null throws at getIcon and other types throw
        // ClassCastException.
        final wmt.common.framework.Alarm status = (wmt.common.framework.Alarm) value;
        // Empty text leaves only the icon while the superclass still applies selection and focus
        // colours. The returned label is shared across cells, so alignment and icon are set on
        // every call.
        final JLabel rendered = (JLabel) super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);

        rendered.setHorizontalAlignment(SwingConstants.CENTER);
        rendered.setIcon(status.getIcon());

        return rendered;
    }

}
