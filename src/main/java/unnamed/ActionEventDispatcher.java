package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventListener;
import java.util.EventObject;

/**
 * Dispatches action events to listeners.
 */
public final class ActionEventDispatcher extends TypedListenerSupport {

    /**
     * Creates a new dispatcher.
     */
    public ActionEventDispatcher() {
        // Binds the base support to ActionListener and ActionEvent, the types dispatchEvent casts
        // to.
        super(resolveListenerClass(), resolveEventClass());
    }

    private static Class listenerClass;
    /**
     * Returns the listener class, caching it on first use.
     */
    private static Class resolveListenerClass() {
        Class localCopy = listenerClass;
        if (localCopy == null) {
            // Lazy cache without locking; concurrent first calls may each compute it, but the
            // result is always ActionListener.class.
            listenerClass = localCopy = new ActionListener[0].getClass().getComponentType();
        }
        return localCopy;
    }

    private static Class eventClass;
    /**
     * Returns the event class, caching it on first use.
     */
    private static Class resolveEventClass() {
        Class localCopy = eventClass;
        if (localCopy == null) {
            // The component type of ActionEvent[] is ActionEvent.class.
            eventClass = localCopy = new ActionEvent[0].getClass().getComponentType();
        }
        return localCopy;
    }

    /**
     * {@inheritDoc}
     */
    protected final void dispatchEvent(EventListener listener, EventObject event) {
        ((ActionListener) listener).actionPerformed((ActionEvent) event);
    }
}
