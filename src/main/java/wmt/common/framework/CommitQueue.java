package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * The progress listeners waiting for a commit. Each drain hands the waiting listeners on and
 * empties the queue; once the commit's expected number of actions is set the queue is closed.
 */
final class CommitQueue {
    private final List listeners = new ArrayList();
    private int expected;
    private boolean closed;

    void enqueue(TrackerEventListener listener) {
        assert !closed;
        listeners.add(listener);
    }

    List drain() {
        List drained = new ArrayList(listeners);
        listeners.clear();
        return drained;
    }

    void setExpected(int expected) {
        this.expected = expected;
    }

    void close() {
        closed = true;
    }
}
