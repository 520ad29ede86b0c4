/*
 * Holds a replaceable list of items for an item source, always reports index 0 as selected, and
 * notifies registered callbacks when the list is replaced. It counts as active while at least one
 * listener is registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListModelAdapter implements ItemSource
{

    public ListModelAdapter(ChannelProvider source)
    {
        listenerList = new ListenerList();
        items = new ArrayList();
        this.source = source;
    }

    public final Object getItem(int index)
    {
        return items.get(index);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final java.util.Collection getItems()
    {
        // Returns the stored list without copying it.
        return items;
    }

    public final int getSelectedIndex()
    {
        return 0;
    }

    public final int getVisibleCount()
    {
        return getCount();
    }

    public final PortChannel getDescriptor()
    {
        return source.getPortChannel();
    }

    public final void setItems(List items, int index)
    {
        this.items = items;
        ListenerList listeners = listenerList;
        ListenerInvoker invoker = new ListenerInvoker();
        // Listeners are fired only after the new list is stored, so they read the replacement.
        listeners.fire(invoker);
    }

    @Override
    public final void addListener(Callback callback)
    {
        ListenerList listeners = listenerList;
        Callback added = callback;
        // New listeners are inserted at the front of the list.
        listeners.add(0, added);
    }

    @Override
    public final void removeListener(Callback callback)
    {
        listenerList.remove(callback);
    }

    public final boolean isActive()
    {
        boolean active = false;
        if(listenerList.size() != 0)
            active = true;
        return active;
    }

    private final ListenerList listenerList;
    private List items;
    private final ChannelProvider source;

}
