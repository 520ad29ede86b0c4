package unnamed;

import java.util.List;

/**
 * The listeners of a table or selection, and the source it follows: the relay callback is
 * registered with the source only while there are listeners.
 */
final class ListenerSupport
{
    private final ListenerList listeners = new ListenerList();
    private ChangeNotifier source;
    private Callback relay;
    private boolean pending;

    final void attach(ChangeNotifier source, Callback relay)
    {
        this.source = source;
        this.relay = relay;
    }

    final void attach(Callback relay, ChangeNotifier source)
    {
        attach(source, relay);
    }

    final void add(Callback listener)
    {
        if (!hasListeners() && source != null)
            source.addListener(relay);
        listeners.add(0, listener);
    }

    final void remove(Callback listener)
    {
        listeners.remove(listener);
        if (!hasListeners() && source != null)
            source.removeListener(relay);
    }

    /** Makes the listener the only one. */
    final void set(Callback listener)
    {
        listeners.fire(new ListenerRemover(this));
        add(listener);
    }

    final boolean hasListeners()
    {
        return listeners.size() != 0;
    }

    /** Whether a change is being passed on to the listeners. */
    final boolean isPending()
    {
        return pending;
    }

    final void fireChanged()
    {
        pending = true;
        try {
            listeners.fire(new ListenerInvoker());
        }
        finally {
            pending = false;
        }
    }

    /** The rows changed; the listeners hear it as a change. */
    final void fireRowsChanged(List rows)
    {
        fireChanged();
    }

    final void fireInvalidated()
    {
        fireChanged();
    }

    private static final class ListenerRemover implements ListenerCallback
    {
        private final ListenerSupport owner;

        ListenerRemover(ListenerSupport owner)
        {
            this.owner = owner;
        }

        public void execute(Object listener)
        {
            owner.remove((Callback) listener);
        }
    }
}
