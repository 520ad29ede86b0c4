/*
 * Holds the periods that setPeriods supplies and notifies its listeners on each replacement; all
 * reads go straight to that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The history periods a chart shows; listeners hear each new list.
 */
final class PeriodListModel implements ItemSource
{
    private final ListenerList listeners = new ListenerList();
    private List periods = new ArrayList();

    /** The list is kept as given. */
    final void setPeriods(List periods)
    {
        // The list is stored by reference, so later changes made by the caller show through
        // getItem and getItems without any notice.
        this.periods = periods;
        listeners.fire(new ListenerInvoker());
    }

    public final Object getItem(int index)
    {
        return periods.get(index);
    }

    public final int getCount()
    {
        return periods.size();
    }

    public final int getSelectedIndex()
    {
        // The first index is always reported as selected, even for an empty list.
        return 0;
    }

    public final int getVisibleCount()
    {
        return getCount();
    }

    public final Collection getItems()
    {
        return periods;
    }

    public final void addListener(Callback callback)
    {
        listeners.add(0, callback);
    }

    public final void removeListener(Callback callback)
    {
        listeners.remove(callback);
    }

    public final boolean isActive()
    {
        // Active while at least one listener is registered.
        return listeners.size() != 0;
    }
}
