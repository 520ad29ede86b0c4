/*
 * Base class for a listener registry bound to one listener type and one event type, kept in a
 * Swing EventListenerList. Subclasses supply dispatchEvent, which fireEvent calls for each
 * listener registered under the listener type. Listener and event types are checked by assertions,
 * and these checks run only when assertions are enabled for this class.
 */
package unnamed;

import java.util.EventListener;
import java.util.EventObject;

import javax.swing.event.EventListenerList;

public abstract class TypedListenerSupport {
    private EventListenerList listeners = new EventListenerList();
    private final Class listenerType;
    private final Class eventType;
    /**
     * True when assertions are disabled for this class; the type checks are then skipped.
     */
    private static boolean assertionsOff;
    private static final Class componentType = new TypedListenerSupport[0]
            .getClass().getComponentType();

    static {
        assertionsOff = !componentType.desiredAssertionStatus();
    }

    public TypedListenerSupport(Class listenerType, Class eventType) {
        Preconditions.checkNoNulls(listenerType);
        Preconditions.checkNoNulls(eventType);
        this.listenerType = listenerType;
        this.eventType = eventType;
    }

    public final void addListener(EventListener eventListener) {
        Preconditions.checkNoNulls(eventListener);

        if (!assertionsOff && !this.listenerType.isInstance(eventListener)) {
            throw new AssertionError();
        } else {
            // Removing the listener before adding it means that adding the same listener twice
            // leaves one registration.
            this.listeners.remove(this.listenerType, eventListener);
            this.listeners.add(this.listenerType, eventListener);
        }
    }

    public final void removeListener(EventListener eventListener) {
        Preconditions.checkNoNulls(eventListener);

        if (!assertionsOff && !this.listenerType.isInstance(eventListener)) {
            throw new AssertionError();
        } else {
            this.listeners.remove(this.listenerType, eventListener);
        }
    }

    public final void fireEvent(EventObject eventObject) {
        if (!assertionsOff && !this.eventType.isInstance(eventObject)) {
            throw new AssertionError();
        } else {
            Object[] listenerList = this.listeners.getListenerList();

            // entries come in (type, listener) pairs
            for (int i = listenerList.length - 2; i >= 0; i -= 2) {
                if (listenerList[i] == this.listenerType) {
                    this.dispatchEvent((EventListener) listenerList[i + 1],
                                       eventObject);
                }
            }

        }
    }

    /**
     * Called once for each matching listener, with the event that was passed to fireEvent.
     */
    protected abstract void dispatchEvent(EventListener listener,
                                          EventObject event);
}
