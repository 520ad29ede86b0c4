package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the nodes a tree's helper holds into the tree: one row per node not yet let go of.
 */
final class TreeLoadTask implements Runnable
{
    private final TreeHoverHandler handler;

    TreeLoadTask(TreeHoverHandler handler)
    {
        this.handler = handler;
    }

    public final void run()
    {
        List nodes = new ArrayList();
        for (int i = 0; i < handler.owner.nodeRefs.length; i++) {
            Object node = handler.owner.nodeRefs[i].get();
            if (node != null)
                nodes.add(node);
        }
        handler.tree.setModel(TreeModels.create("Nodes", nodes.toArray()));
    }
}
