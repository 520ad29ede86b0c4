package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders each cell through the delegate after converting the value's text with
 * HtmlLinkCell.toLinkHtml. The owner argument is not kept.
 */
final class DelegatingCellRenderer implements TableCellRenderer
{
    private DefaultTableCellRenderer delegate;

    DelegatingCellRenderer(HtmlLinkCell owner,
        DefaultTableCellRenderer delegate)
    {
        this.delegate= delegate;
    }

    public final Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        Component result;

        // Focus is always passed as false, so the delegate never draws the focused look. A null
        // value throws on toString.
        result=
            delegate.getTableCellRendererComponent(table,
                HtmlLinkCell.toLinkHtml(value.toString()), isSelected,
                false, row, column);

        return result;
    }
}
