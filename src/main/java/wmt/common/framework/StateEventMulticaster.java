/*
 * EventMulticaster for StateListener and StateChangeEvent. The constructor passes both Class
 * objects, which are resolved from empty arrays on first use and cached in static fields. dispatch
 * calls stateChanged on the listener it is given.
 */
package wmt.common.framework;

import java.util.EventListener;
import java.util.EventObject;

import unnamed.EventMulticaster;

public final class StateEventMulticaster extends EventMulticaster {

    private static Class listenerType;
    private static Class eventType;

    public StateEventMulticaster() {
        super(listenerType(), eventType());
    }

    private static Class listenerType() {
        Class c = listenerType;
        if(c == null)
        	c = listenerType = (new StateListener[0]).getClass().getComponentType();
        return c;
    }

    private static Class eventType() {
        Class e = eventType;
        if(e == null)
        	e = eventType = (new StateChangeEvent[0]).getClass().getComponentType();
        return e;
    }

    /**
     * A listener or event of another type throws ClassCastException here.
     */
    protected final void dispatch(EventListener listener, EventObject event) {
        ((StateListener)listener).stateChanged((StateChangeEvent)event);
    }
    
}
