package unnamed;

import javax.swing.JTable;

/**
 * A table that keeps its selected row in view.
 */
final class ScrollingTablePanel
{
    final JTable table;

    ScrollingTablePanel(JTable table)
    {
        this.table = table;
        table.getSelectionModel().addListSelectionListener(new ScrollToSelectedListener(this));
    }
}
