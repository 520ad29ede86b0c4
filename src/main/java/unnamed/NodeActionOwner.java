package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The NODE_ACTIONS model: the PRBS action of each tributary line, in line order, as its monitor
 * state transaction walks them from the terminal (a new walk starts from an empty list).
 */
public final class NodeActionOwner extends ServiceComponentBase implements ManagedNode {
    private final List actions = new ArrayList();

    public NodeActionOwner(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    public synchronized void refresh() {
        actions.clear();
    }

    public synchronized int getCount() {
        return actions.size();
    }

    public synchronized ActionEvent2 getAction(int index) {
        return (ActionEvent2) actions.get(index);
    }

    public void applyAction(ActionEvent2 action) {
        synchronized (this) {
            actions.add(action);
        }
        notifyModelChangeListeners();
    }

    /** The cursor walks the lines held. */
    public synchronized void attach(TributaryLineCursor cursor) {
        cursor.setCount(actions.size());
    }
}
