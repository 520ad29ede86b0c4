package wmt.common.framework;

import javax.swing.event.EventListenerList;

/**
 * Keeps the listeners told of the changes of a model's components and fires the changes to them.
 */
public final class ComponentEventSupport
{
    private final EventListenerList listeners = new EventListenerList();

    public void addListener(ComponentChangeListener listener)
    {
        // A listener is held once however often it is added.
        listeners.remove(ComponentChangeListener.class, listener);
        listeners.add(ComponentChangeListener.class, listener);
    }

    public void removeListener(ComponentChangeListener listener)
    {
        listeners.remove(ComponentChangeListener.class, listener);
    }

    public void fire(ComponentChangeEvent event)
    {
        ComponentChangeListener[] all = listeners.getListeners(ComponentChangeListener.class);
        for (int i = 0; i < all.length; i++)
        {
            all[i].componentChanged(event);
        }
    }
}
