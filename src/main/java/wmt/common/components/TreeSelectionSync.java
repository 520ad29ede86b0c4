/*
 * Tree model whose nodes carry a selection flag. syncSelection first clears the flag on every node
 * in nodesByLocation, then sets it on each node whose key matches an entry's oid. New nodes start
 * with the owner's updating flag as their selection state.
 */
package wmt.common.components;

import java.util.Iterator;

import javax.swing.tree.MutableTreeNode;

import unnamed.TreeEntry;

import wmt.common.framework.EntryTreeModel;
import wmt.common.framework.SelectableAlarmNode;
import wmt.common.framework.ComponentEntry;

final class TreeSelectionSync
    extends EntryTreeModel
{
    private PerformanceDataModel owner;

    public final void syncSelection(
        ComponentEntry selections[] )
    {
        // Remove all selections.

        for ( Iterator iterator =
                nodesByLocation.values().iterator();
              iterator.hasNext(); )
        {
            // Values in nodesByLocation are cast to SelectableAlarmNode, the type createNode
            // produces.
            SelectableAlarmNode info =
                (SelectableAlarmNode)
                    iterator.next();
            info.setSelected(
                false );
        }

        // Select the nodes that match the given selections.

        for ( int i = 0;
              i < selections.length;
              ++i )
        {
            // Entries with no matching node are skipped, and a duplicate entry just sets the same
            // node again; an empty array leaves every node cleared.
            if ( nodesByLocation.containsKey( selections[i].getOid() ) )
            {
                // Set the node to selected.

                SelectableAlarmNode info =
                    (SelectableAlarmNode)
                        nodesByLocation.get( selections[i].getOid() );
                info.setSelected(
                    true );
            }
        }
    }

    protected final MutableTreeNode createNode(
        TreeEntry id )
    {
        // Create a node and initialize it from the owner's update status.

        SelectableAlarmNode node =
            new SelectableAlarmNode(
                id, false );
        // owner.updating is read once, when the node is created.
        node.setSelected( owner.updating );
        return node;
    }

    TreeSelectionSync(
        PerformanceDataModel model )
    {
        owner =
            model;
    }
}
