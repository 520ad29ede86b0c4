package wmt.common.framework;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Waits for a service's dependants to report readiness and tells the listeners by tracker events:
 * type 1 carries a dependant's warnings, 2 says all are ready and 5 carries a failure.
 */
public final class DependantsTracker {
    private final Set pending = new HashSet();
    private final List listeners = new ArrayList();
    private boolean started;
    private boolean cancelled;
    private boolean completed;

    public synchronized void add(Object dependant) {
        pending.add(dependant);
    }

    public synchronized void add(TrackerEventListener listener) {
        listeners.add(listener);
    }

    /** From now on events are sent; with no dependants left, completion is reported at once. */
    public void start() {
        synchronized (this) {
            started = true;
        }
        checkComplete();
    }

    public synchronized void cancel() {
        cancelled = true;
    }

    /** A dependant is ready, with warnings when messages holds any. */
    public void onChanged(Object source, String[] messages) {
        if (messages != null && messages.length > 0) fire(1, messages);
        synchronized (this) {
            if (!pending.remove(source)) return;
        }
        checkComplete();
    }

    public void onFailure(String[] messages) {
        fire(5, messages);
    }

    /** A dependant that stopped must become ready again. */
    public synchronized void onRemoved(Object source) {
        pending.add(source);
        completed = false;
    }

    private void checkComplete() {
        synchronized (this) {
            if (!started || !pending.isEmpty() || completed) return;
            completed = true;
        }
        fire(2, null);
    }

    private void fire(int type, String[] messages) {
        Object[] all;
        synchronized (this) {
            if (!started || cancelled) return;
            all = listeners.toArray();
        }
        ProgressEvent event = new ProgressEvent(this);
        event.setType(type);
        event.setDetails(messages);
        for (int i = 0; i < all.length; i++) ((TrackerEventListener) all[i]).trackerEventArrived(event);
    }
}
