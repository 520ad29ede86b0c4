/*
 * Listener support typed to ModelEventListener and ObjectEvent. dispatchEvent casts both and hands
 * each event to the listener's onEvent.
 */
package unnamed;

import java.util.EventListener;
import java.util.EventObject;

public final class ListenerDispatcher extends TypedListenerSupport
{

    public ListenerDispatcher()
    {
        super(ModelEventListener.class, ObjectEvent.class);
    }

    protected final void dispatchEvent(EventListener eventlistener, EventObject eventobject)
    {
        ((ModelEventListener)eventlistener).onEvent((ObjectEvent)eventobject);
    }

}
