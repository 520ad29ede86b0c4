package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;

/**
 * Posts events to the listeners added to it, in the order they were added. A typed multicaster
 * accepts only its listener and event types and dispatches through dispatch; the plain one
 * calls, on each listener, the public one-argument method that takes the event's type.
 */
public class EventMulticaster {
    private final Class listenerType;
    private final Class eventType;
    private final List listeners = new ArrayList();

    public EventMulticaster() {
        this(Object.class, EventObject.class);
    }

    protected EventMulticaster(Class listenerType, Class eventType) {
        this.listenerType = listenerType;
        this.eventType = eventType;
    }

    public synchronized void addListener(Object listener) {
        if (!listenerType.isInstance(listener))
            throw new IllegalArgumentException(listener + " is no " + listenerType.getName());
        listeners.add(listener);
    }

    public synchronized void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public void post(EventObject event) {
        if (!eventType.isInstance(event))
            throw new IllegalArgumentException(event + " is no " + eventType.getName());
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++)
            deliver(copy[i], event);
    }

    private void deliver(Object listener, EventObject event) {
        if (listener instanceof EventListener && listenerType != Object.class) {
            dispatch((EventListener) listener, event);
            return;
        }
        Method[] methods = listener.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Class[] p = methods[i].getParameterTypes();
            if (p.length == 1 && p[0] != Object.class && p[0].isInstance(event)) {
                try {
                    methods[i].invoke(listener, new Object[] { event });
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
                return;
            }
        }
    }

    /** Hands one event to one listener of a typed multicaster. */
    protected void dispatch(EventListener listener, EventObject event) {
    }
}
