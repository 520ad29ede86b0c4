package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * The UpdateListeners of a model; fire tells each of them, in the order they were added, over a
 * copy so a listener may add or remove listeners.
 */
public final class ListenerList {

    private final List listeners = new ArrayList();

    public synchronized void add(UpdateListener listener) {
        listeners.add(listener);
    }

    public synchronized void remove(UpdateListener listener) {
        listeners.remove(listener);
    }

    public void fire(AttributedEvent event) {
        Object[] all;
        synchronized (this) {
            all = listeners.toArray();
        }
        for (int i = 0; i < all.length; i++)
            ((UpdateListener) all[i]).modelChanged(event);
    }
}
