/*
 * Binds the typed listener support to StatusListener and StatusEvent, so each dispatched event
 * reaches a listener's statusChanged.
 */
package wmt.common.framework;

import java.util.EventListener;
import java.util.EventObject;

import unnamed.TypedListenerSupport;

/**
 * Delivers StatusEvents to StatusListeners.
 */
final class DefaultListenerSupport extends TypedListenerSupport {
    DefaultListenerSupport() {
        super(StatusListener.class, StatusEvent.class);
    }

    /**
     * The casts hold because the superclass was given these classes.
     */
    protected void dispatchEvent(EventListener listener, EventObject event) {
        ((StatusListener) listener).statusChanged((StatusEvent) event);
    }
}
