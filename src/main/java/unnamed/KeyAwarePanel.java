package unnamed;

import javax.swing.event.EventListenerList;

/**
 * Address field that notifies its FieldListeners when a pending edit is committed.
 */

public final class KeyAwarePanel extends IpAddressField implements Refreshable
{
	// Cached ModelEventListener class used as the listener list key
    private static transient Class listenerClass;
    /**
     * Set when an edit ends and cleared once listeners are notified or the first segment is
     * selected, so each committed edit notifies at most once.
     */
    private boolean pendingUpdate = false;

    public KeyAwarePanel(final AddressCondition condition)
    {        
		super(condition);
        this.addKeyListener(new EnterRefreshListener(this));
    }

    public final void addListener(final ModelEventListener listener)
    {
        final EventListenerList eventListenerList = this.listenerList;
        final Class cached;
        Class listenerClass = (cached = KeyAwarePanel.listenerClass);
        
        if (cached == null)
        	 listenerClass = (KeyAwarePanel.listenerClass = new ModelEventListener[0].getClass().getComponentType());
        
        eventListenerList.add(listenerClass, listener);
    }

    public final void refresh()
    {
    	// Pass on the event to any interested listeners
        this.fireKeyNotifications();
    }

    /**
     * Selecting the first segment drops a pending notification without firing it.
     */
    protected final void selectFirstSegment()
    {
        super.selectFirstSegment();
        this.pendingUpdate = false;
    }

    protected final void onEditStart()
    {
        // Starting a new edit first flushes any notification still pending from the previous edit.
        super.onEditStart();
        this.fireKeyNotifications();
    }

    protected final void onEditEnd()
    {
        super.onEditEnd();
        this.pendingUpdate = true;
    }

    private void fireKeyNotifications()
    {
        // A text that is no address (the field shows it red) commits nothing: the address held is
        // only the last valid one on the way.
        if (!this.pendingUpdate || !RemoteService.isValid(this.getText()))
        {
            return;
        }
        final Object[] listeners = this.listenerList.getListenerList();
        final ObjectEvent event = new ObjectEvent(this);
        // Walks the listener array backwards in class and listener pairs, so the last-added
        // listener runs first.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            final Object obj = listeners[i];
            Class listenerClass = KeyAwarePanel.listenerClass;
            if (listenerClass == null)
                listenerClass = (KeyAwarePanel.listenerClass = new ModelEventListener[0].getClass().getComponentType());
            if (obj == listenerClass)
            {
                ((ModelEventListener) listeners[i + 1]).onEvent(event);
            }
        }
        // Cleared only after the loop, so an exception from a listener leaves the flag set.
        this.pendingUpdate = false;
    }
}
