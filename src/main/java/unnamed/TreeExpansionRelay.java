package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

/**
 * A node expanded or collapsed in the tree changes the table's rows.
 */
final class TreeExpansionRelay implements TreeExpansionListener
{
    private final TreeTableModel table;

    TreeExpansionRelay(TreeTableModel table)
    {
        this.table = table;
    }

    public final void treeExpanded(TreeExpansionEvent event)
    {
        table.fireTableDataChanged();
    }

    public final void treeCollapsed(TreeExpansionEvent event)
    {
        table.fireTableDataChanged();
    }
}
