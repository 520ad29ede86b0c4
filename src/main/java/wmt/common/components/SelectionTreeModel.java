/*
 * Tree model whose nodes are SelectionNodes wired to the owning panel's selection listener.
 * updateSelection then marks exactly those nodes whose keys appear in a given selection.
 */
package wmt.common.components;

import java.util.Iterator;

import javax.swing.tree.MutableTreeNode;

import unnamed.TreeItem;

import wmt.common.framework.SelectionEntry;
import wmt.common.framework.SelectionNode;
import wmt.common.framework.SelectionTree;

final class SelectionTreeModel extends SelectionTree
{

    private SelectionTreePanel owner;
    
    protected MutableTreeNode createNode(final TreeItem userObject)
    {
        SelectionNode node 
        = new SelectionNode(userObject, false);

        // Every node created here shares the owner's selectionListener, as read at the moment the
        // node is made.
        node.setSelectionListener(this.owner.selectionListener);
        
        return node;        
    }
    
    SelectionTreeModel(SelectionTreePanel owner)
    {
        super();
        this.owner = owner;
    }

    /**
     * Marks the nodes of the supplied selection as selected and all other
     * nodes as not selected.
     * 
     * @param selection The selection to be displayed.
     */
    public final void updateSelection(final SelectionEntry[] selection)
    {
        // All nodes are cleared first, so an empty selection leaves every node unselected.
        for (final Iterator iterator = this.nodes.values().iterator();
             iterator.hasNext();
             )
        {
            final SelectionNode currentItem = (SelectionNode) iterator.next();
            
            currentItem.setSelected(false);
        }

        for (int i = 0; i < selection.length; i++)
        {
            // Entries whose key has no node are skipped rather than creating one, and duplicate
            // entries just select the same node again.
            if (this.nodes.containsKey(selection[i].getKey()))
            {
                final SelectionNode selected = 
                    (SelectionNode) this.nodes.get(selection[i].getKey());
                
                selected.setSelected(true);
            }
        }
        
    }

}
