/*
 * Forwards every TreeModelListener callback to TreeTableModel as a full fireTableDataChanged, so
 * the table rebuilds all its rows whatever changed in the tree.
 */
package unnamed;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A change of the tree's nodes changes the table's rows.
 */
final class TreeModelRelay implements TreeModelListener
{
    private final TreeTableModel table;

    TreeModelRelay(TreeTableModel table)
    {
        this.table = table;
    }

    /**
     * The event's path and indices go unused: even one changed node refreshes the whole table.
     */
    public final void treeNodesChanged(TreeModelEvent event)
    {
        table.fireTableDataChanged();
    }

    public final void treeNodesInserted(TreeModelEvent event)
    {
        table.fireTableDataChanged();
    }

    public final void treeNodesRemoved(TreeModelEvent event)
    {
        table.fireTableDataChanged();
    }

    public final void treeStructureChanged(TreeModelEvent event)
    {
        table.fireTableDataChanged();
    }
}
