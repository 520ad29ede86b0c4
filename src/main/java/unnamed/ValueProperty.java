/*
 * An Accessor that holds a local copy of a ValueModel's value, seeded at construction and reloaded
 * by refresh, and hands a ModelUpdateBinding for itself and the source to the protocol context.
 * Listeners fire only when setValue changes the value, and isLocal reports whether the copy now
 * differs from the source.
 */
package unnamed;

public final class ValueProperty implements Accessor, PublisherTarget
{
    private ListenerList listeners = new ListenerList();
    private Object value = null;
    private final ValueModel source;
    private ModelUpdateBinding binding;


    public ValueProperty(ValueModel source, ProtocolContext context)
    {
        this.source = source;
        // Seeding happens before the binding is created and handed to the context, while the
        // listener list is still empty.
        setValue(source.getValue());
        binding = new ModelUpdateBinding(this, source);
        context.handleMessage(binding);
    }

    public final Object getValue()
    {
        return value;
    }

    public final boolean setValue(Object value)
    {
        // The value is stored even when unchanged; only a change, as judged by equalOrNull, fires
        // the listeners and returns true.
        boolean modified = !Preconditions.equalOrNull(value, this.value);

        this.value = value;

        if (modified)
        {
            listeners.fire(new ListenerInvoker());
        }

        return modified;
    }

    public final boolean hasOutput()
    {
        return true;
    }

    public final Switchable getModel()
    {
        return binding;
    }

    public final void setListener(SessionHandler listener)
    {
         //nothing to do
    }

    public final void refresh()
    {
        setValue(source.getValue());
    }

    public final boolean isLocal()
    {
         //value has been modified
        if (!Preconditions.equalOrNull(value, source.getValue()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public final Selection getTarget()
    {
        return Selection.NONE;
    }

    public final boolean isReady()
    {
        return true;
    }

    public final void addAction(Callback callback)
    {
         //nothing to do
    }

    public final void addListener(Callback callback)
    {
        // New listeners are inserted at the front of the list, ahead of earlier ones.
        listeners.add(0, callback);
    }

    public final void removeListener(Callback callback)
    {
        listeners.remove(callback);
    }

    public final boolean isActive()
    {
        // Active exactly while at least one listener is registered.
        if(listeners.size() > 0)
        {
            return true;
        }

        return false;
    }

    public final void setLabel(String label)
    {
        //nothing to do
    }

    public final boolean isClosed()
    {
        return false;
    }
}
