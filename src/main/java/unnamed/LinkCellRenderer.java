package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a link column's value as link html through the wrapped renderer.
 */
final class LinkCellRenderer implements TableCellRenderer {

    private final HtmlLinkCell owner;

    private final TableCellRenderer wrapped;

    LinkCellRenderer(HtmlLinkCell owner, TableCellRenderer wrapped) {
        this.owner = owner;
        this.wrapped = wrapped;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        return wrapped.getTableCellRendererComponent(table, HtmlLinkCell.toLinkHtml(value.toString()), isSelected,
                hasFocus, row, column);
    }
}
