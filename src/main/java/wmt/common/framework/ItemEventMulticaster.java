/*
 * The constructor passes both Class objects to the EventMulticaster superclass. dispatch casts the
 * listener and the event to those types and calls onSelection.
 */
package wmt.common.framework;

import java.util.EventListener;
import java.util.EventObject;

import unnamed.EventMulticaster;
import unnamed.SelectionListener;
import unnamed.StateEvent;

/**
 * Delivers StateEvent objects to SelectionListener instances. Both Class objects are resolved
 * on first use and cached in static fields.
 */
final class ItemEventMulticaster extends EventMulticaster {

    private static Class listenerType;
	private static Class eventType;

    public ItemEventMulticaster() {
        super(listenerType(), eventType());
    }

    /**
     * Taking the component type of an empty array gives SelectionListener.class. Two threads
     * racing here only store the same Class twice.
     */
    private static Class listenerType() {
        Class c = listenerType;
        if(c == null)
        	c = listenerType = (new SelectionListener[0]).getClass().getComponentType();
        return c;
    }

    private static Class eventType() {
        Class e = eventType;
        if(e == null)
        	e = eventType = (new StateEvent[0]).getClass().getComponentType();
        return e;
    }

    /**
     * A listener or event of another type throws ClassCastException here.
     */
    protected final void dispatch(EventListener listener, EventObject event) {
        ((SelectionListener)listener).onSelection((StateEvent)event);
    }
    
}
