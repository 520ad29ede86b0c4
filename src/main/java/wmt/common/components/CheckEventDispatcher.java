/*
 * Keeps a set of EventObserver listeners for CheckEvent objects and hands each event to every
 * listener by calling its eventOccurred method.
 */
package wmt.common.components;

import java.util.EventListener;
import java.util.EventObject;

import unnamed.TypedListenerSupport;

/** Tells the EventObservers of a ChannelTree of each CheckEvent. */
final class CheckEventDispatcher extends TypedListenerSupport {
    CheckEventDispatcher() {
        // This pair of classes sets which listener type and event type the base class works with.
        super(EventObserver.class, CheckEvent.class);
    }

    protected void dispatchEvent(EventListener listener, EventObject event) {
        ((EventObserver) listener).eventOccurred((CheckEvent) event);
    }
}
