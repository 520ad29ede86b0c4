package wmt.common.framework;

import java.lang.ref.WeakReference;

/**
 * Wraps a {@link ModelChangeListener2} within a {@link WeakReference}.
 */
public final class WeakModelChangeListener implements ModelChangeListener2 {
    private final WeakReference listenerRef;

    /**
     * Constructor
     *
     * @param listener The listener to wrap.
     */
    public WeakModelChangeListener(ModelChangeListener2 listener) {
        // Holds the listener only weakly, so this wrapper does not keep it alive.
        listenerRef = new WeakReference(listener);
    }

    public final void modelChanged(ModelEvent modelEvent) {
        ModelChangeListener2 listener = (ModelChangeListener2) listenerRef.get();
        // Once the listener is collected, events are dropped silently.
        if (listener != null) {
            listener.modelChanged(modelEvent);
        }
    }
}
