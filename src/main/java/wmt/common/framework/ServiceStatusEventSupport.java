/*
 * Keeps a list of status listeners and fires removed and changed events carrying a fixed source
 * and the current name. The type codes 1 and 2 are the ones DependantsEventListener maps to
 * removal and change.
 */
package wmt.common.framework;

import javax.swing.event.EventListenerList;

/**
 * Utility type for firing service client status events.
 */
public final class ServiceStatusEventSupport {

    private static final boolean assertionsEnabled = ServiceStatusEventSupport.class.desiredAssertionStatus();

    private EventListenerList _listeners;

    private final Object _source;

    /**
     * Mutable, and each event takes the name that is current when the event is created.
     */
    private String _name;


    public ServiceStatusEventSupport(final Object source, final String name) {
        super();

        _listeners = new EventListenerList();
        _source    = source;
        _name      = name;
    }


    public final void setName(final String name) {
        _name = name;
    }


    public final void addListener(final ServiceClientListener listener) {

        // Null is rejected only with assertions enabled.
        if (!assertionsEnabled || listener != null) {

        } else {
            throw new AssertionError();
        }

        // Ensure listener in list only once.
        _listeners.remove(ServiceClientListener.class, listener);
        _listeners.add(ServiceClientListener.class, listener);
    }


    public final void removeListener(final ServiceClientListener listener) {

        if (!assertionsEnabled || listener != null) {

        } else {
            throw new AssertionError();
        }

        _listeners.remove(ServiceClientListener.class, listener);
    }


    /** Fires the specified status event to all registered listeners. */
    private void fire(final ServiceStatusEvent event) {

        // EventListenerList stores class and listener pairs in one array and replaces that array
        // on each change, so listeners added or removed during firing do not affect this pass.
        final Object[] listeners = _listeners.getListenerList();

        // Process the listeners last to first, notifying those that are interested in this event.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {

            if (listeners[i] == ServiceClientListener.class) {
                ((ServiceClientListener) listeners[i + 1]).handleStatus(event);
            }
        }
    }


    public final void clearListeners() {
        // Replaces the list rather than emptying it, so an array already taken by a running fire
        // is still delivered in full.
        _listeners = new EventListenerList();
    }


    public final void fireRemoved() {
        fire(createEvent(1, null));
    }


    public final void fireChanged(final String[] messages) {
        fire(createEvent(2, messages));
    }


    private ServiceStatusEvent createEvent(final int type, final String[] messages) {

        return new ServiceStatusEvent(_source, _name, type, messages);
    }

}
