package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.ComponentEntry;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The alarms of a component chosen for each alarm action destination (the SERVICE model of the
 * Alarm Actions screen): the items a destination's action is triggered by, kept as the screen
 * edits them.
 */
public final class AlarmItemStore extends ServiceComponentBase implements ItemStore
{
    private final Map items = new HashMap();

    public AlarmItemStore(ServiceDescriptor descriptor)
    {
        super(descriptor);
        setAlwaysAvailable();
    }

    public synchronized ComponentEntry[] getItems(Destination selected)
    {
        Set chosen = (Set) items.get(selected);
        return chosen == null ? new ComponentEntry[0] : (ComponentEntry[]) chosen.toArray(new ComponentEntry[chosen.size()]);
    }

    public void addItem(Destination selected, ComponentEntry item)
    {
        synchronized (this)
        {
            Set chosen = (Set) items.get(selected);
            if (chosen == null)
                items.put(selected, chosen = new LinkedHashSet());
            chosen.add(item);
        }
        notifyModelChangeListeners();
    }

    public void removeItem(Destination selected, ComponentEntry item)
    {
        synchronized (this)
        {
            Set chosen = (Set) items.get(selected);
            if (chosen != null)
                chosen.remove(item);
        }
        notifyModelChangeListeners();
    }

    public void clearItems(Destination selected)
    {
        synchronized (this)
        {
            if (items.containsKey(selected))
                items.put(selected, new LinkedHashSet());
        }
        notifyModelChangeListeners();
    }

    public void reset(Destination selected)
    {
        unregister(selected);
    }

    public void register(Destination o)
    {
        synchronized (this)
        {
            if (!items.containsKey(o))
                items.put(o, new LinkedHashSet());
        }
        notifyModelChangeListeners();
    }

    public void unregister(Destination o)
    {
        synchronized (this)
        {
            items.remove(o);
        }
        notifyModelChangeListeners();
    }

    public void notifyChanged(Destination o)
    {
        notifyModelChangeListeners();
    }

    /** As BindingRegistry's: whether no entry uses the destination yet. */
    public synchronized boolean contains(Destination o)
    {
        return !items.containsKey(o);
    }

    public void replace(Destination oldVal, Destination newVal)
    {
        synchronized (this)
        {
            if (oldVal.equals(newVal))
                return;
            Object chosen = items.remove(oldVal);
            items.put(newVal, chosen != null ? chosen : new LinkedHashSet());
        }
        notifyModelChangeListeners();
    }

    public synchronized Set getAll()
    {
        return new LinkedHashSet(items.keySet());
    }
}
