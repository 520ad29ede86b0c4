/*
 * Delivers component-change events. The constructor hands the listener and event classes to the
 * typed listener base. dispatchEvent casts each listener and event back to those types and calls
 * componentChanged.
 */
package unnamed;

import java.util.EventListener;
import java.util.EventObject;

import wmt.common.framework.ComponentChangeEvent;
import wmt.common.framework.ComponentChangeListener;

public final class ComponentEventDispatcher extends TypedListenerSupport {
    private static Class eventClass;
    private static Class listenerClass;

    public ComponentEventDispatcher() {
        super(lookupListenerClass(), lookupEventClass());
    }

    private static Class lookupListenerClass() {
        Class result = listenerClass;
        if (result == null) {
            // An empty array's component type is the listener class itself; the static field
            // caches it after the first construction.
            result = new ComponentChangeListener[0].getClass().getComponentType();
            listenerClass = result;
        }
        return result;
    }

    private static Class lookupEventClass() {
        Class result = eventClass;
        if (result == null) {
            result = new ComponentChangeEvent[0].getClass().getComponentType();
            eventClass = result;
        }
        return result;
    }

     protected final void dispatchEvent(EventListener e, EventObject x) {
         ((ComponentChangeListener) e).componentChanged((ComponentChangeEvent) x);
     }
}
