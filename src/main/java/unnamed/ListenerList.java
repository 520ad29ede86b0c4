package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of listeners. Firing hands each listener, in list order, to a ListenerCallback;
 * it works on a copy, so listeners may add or remove listeners while it runs.
 */
public final class ListenerList {
    private final List listeners = new ArrayList();

    public synchronized void add(int index, Object listener) {
        listeners.add(Math.min(index, listeners.size()), listener);
    }

    public void insert(int index, Object listener) {
        add(index, listener);
    }

    public void insertListener(int index, Object listener) {
        add(index, listener);
    }

    public synchronized void remove(Object listener) {
        listeners.remove(listener);
    }

    public synchronized int size() {
        return listeners.size();
    }

    public void fire(ListenerCallback callback) {
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++)
            callback.execute(copy[i]);
    }

    public void fireEvent(ListenerCallback callback) {
        fire(callback);
    }

    public void apply(ListenerCallback callback) {
        fire(callback);
    }

    public void dispatch(ListenerCallback callback) {
        fire(callback);
    }
}
