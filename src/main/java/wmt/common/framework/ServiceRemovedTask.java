package wmt.common.framework;

import java.util.ArrayList;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * Task that removes a node from the tree model and notifies its listeners.
 */
final class ServiceRemovedTask implements Runnable {

    private AbstractService _node;
    private ServiceTreeModel _model;

    
    /** Constructs a new instance that fires an event for the specified node. */
    ServiceRemovedTask(final ServiceTreeModel model, final AbstractService node) {
        super();
        
        _model = model;
        _node  = node;
    }
    
    
    /**
     * Listeners are told only when the node was actually present, so removing the same node twice
     * notifies once.
     */
    public final void run() {

        if (!_model._nodes.remove(_node)) {
            return;
        }

        ArrayList listeners = _model.listeners;

        for (int i = 0; i < listeners.size(); i++) {

            TreeModelListener listener = (TreeModelListener) listeners.get(i);
            // Each listener sees the whole tree as changed from the root, not just the removed
            // node.
            listener.treeStructureChanged(new TreeModelEvent(AbstractService._tree, new Object[]{_model.root}));
        }
    }

}
