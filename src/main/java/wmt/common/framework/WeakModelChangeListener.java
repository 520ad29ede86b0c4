package wmt.common.framework;

import java.lang.ref.WeakReference;

/**
 * Wraps a {@link UpdateListener} within a {@link WeakReference}.
 */
public final class WeakModelChangeListener implements UpdateListener {
    private final WeakReference listenerRef;

    /**
     * Constructor
     *
     * @param listener The listener to wrap.
     */
    public WeakModelChangeListener(UpdateListener listener) {
        // Holds the listener only weakly, so this wrapper does not keep it alive.
        listenerRef = new WeakReference(listener);
    }

    public final void modelChanged(AttributedEvent modelEvent) {
        UpdateListener listener = (UpdateListener) listenerRef.get();
        // Once the listener is collected, events are dropped silently.
        if (listener != null) {
            listener.modelChanged(modelEvent);
        }
    }
}
