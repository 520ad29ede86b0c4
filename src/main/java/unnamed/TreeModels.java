package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * Tree models a tree shows: a note alone (while there is nothing to show, or while it loads), or
 * a root with one row per node.
 */
final class TreeModels
{
    private TreeModels()
    {
    }

    static TreeModel create(String note)
    {
        return new DefaultTreeModel(new DefaultMutableTreeNode(note));
    }

    static TreeModel create(String rootName, Object[] nodes)
    {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(rootName);
        for (int i = 0; i < nodes.length; i++)
            root.add(new DefaultMutableTreeNode(nodes[i], false));
        return new DefaultTreeModel(root);
    }
}
