package wmt.common.framework;

import java.util.ArrayList;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * Task that adds a node to the tree model and notifies its listeners.
 */
final class ServiceAddedTask implements Runnable  {

    private AbstractService _node;
    private ServiceTreeModel _model;

    
    /** Constructs a new instance that fires an event for the specified node. */
    ServiceAddedTask(final ServiceTreeModel model, final AbstractService node) {
        super();
        
        _model = model;
        _node  = node;
    }
    
    
    /**
     * Listeners are notified whether or not the add changed anything, each with a structure change
     * rooted at the model root.
     */
    public final void run() {
        _model._nodes.add(_node);
        ArrayList listeners = _model.listeners;

        for (int i = 0; i < listeners.size(); i++) {

            TreeModelListener listener = (TreeModelListener) listeners.get(i);
            listener.treeStructureChanged(new TreeModelEvent(AbstractService._tree, new Object[]{_model.root}));
        }
    }

}
