package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/**
 * A click on a column header sorts by that column; a second click on the sorted column reverses
 * the order.
 */
final class HeaderClickListener extends MouseAdapter {
    private final SortedTableModel model;

    HeaderClickListener(SortedTableModel model) {
        this.model = model;
    }

    public void mouseClicked(MouseEvent e) {
        JTableHeader header = (JTableHeader) e.getSource();
        int view = header.columnAtPoint(e.getPoint());
        if (view < 0)
            return;
        int column = header.getTable().convertColumnIndexToModel(view);
        if (column == model.getSortColumn())
            model.setReversed(!model.isReversed());
        else
            model.sortBy(column);
        header.repaint();
    }
}
