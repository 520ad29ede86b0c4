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
    /** The terminal's PRBS state codes of a line: the test runs (1) or not (2). */
    private static final int RUNNING = 1, STOPPED = 2;
    private final List actions = new ArrayList();
    private final List stateListeners = new ArrayList();

    public NodeActionOwner(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    public synchronized void refresh() {
        actions.clear();
    }

    public synchronized int getCount() {
        return actions.size();
    }

    public synchronized NodeStateCode getAction(int index) {
        return (NodeStateCode) actions.get(index);
    }

    public void applyAction(NodeStateCode action) {
        synchronized (this) {
            actions.add(action);
        }
        notifyModelChangeListeners();
        notifyStateListeners();
    }

    public int getLineCount() {
        return getCount();
    }

    /** The PRBS test of a line (from 0): on while the terminal reports it running; switching it writes the lines back. */
    public ChangeableState getLine(final int line) {
        return new ChangeableState() {
            public boolean isEnabled() {
                synchronized (NodeActionOwner.this) {
                    return line < actions.size() && getAction(line).getCode() == RUNNING;
                }
            }

            public void setEnabled(boolean running) {
                synchronized (NodeActionOwner.this) {
                    if (line >= actions.size())
                        return;
                    actions.set(line, NodeStateCode.fromValue(running ? RUNNING : STOPPED));
                }
                markModified(true);
                notifyStateListeners();
            }

            public void applyState(StateUpdateListener listener) {
                synchronized (stateListeners) {
                    stateListeners.add(listener);
                }
            }
        };
    }

    private void notifyStateListeners() {
        Object[] listeners;
        synchronized (stateListeners) {
            listeners = stateListeners.toArray();
        }
        for (int i = 0; i < listeners.length; i++)
            ((StateUpdateListener) listeners[i]).onUpdate();
    }

    /** The cursor walks the lines held. */
    public synchronized void attach(TributaryLineCursor cursor) {
        cursor.setCount(actions.size());
    }
}
