/*
 * Entry set view over a ManagedMap. size, isEmpty, clear and removal go to the map itself, while
 * contains, equals, hashCode and toString use the entry set of map.asMap(), which is fetched on
 * first use and then cached. Iteration is handed to a WrappedIterator over the map and the key
 * list given at construction.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class MapEntrySetView extends AbstractSet
{

    public MapEntrySetView(ManagedMap mapfacade, List list)
    {
        map = mapfacade;
        keys = list;
    }

    private Set entries()
    {
        if(entrySetCache == null)
            entrySetCache = map.asMap().entrySet();
        return entrySetCache;
    }

    public final int size()
    {
        return map.size();
    }

    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    public final boolean contains(Object obj)
    {
        return entries().contains(obj);
    }

    public final boolean containsAll(Collection collection)
    {
        return entries().containsAll(collection);
    }

    public final boolean remove(Object obj)
    {
        if(!(obj instanceof java.util.Map.Entry))
        {
            return false;
        } else
        {
            // Only the key is checked, so an entry with a different value still removes the
            // mapping for its key; a non-entry or an absent key returns false.
            Object key = ((java.util.Map.Entry)obj).getKey();
            if(!map.asMap().containsKey(key))
                return false;
            map.remove(key);
            return true;
        }
    }

    public final void clear()
    {
        map.clear();
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        else
            return entries().equals(obj);
    }

    public final int hashCode()
    {
        return entries().hashCode();
    }

    public final String toString()
    {
        return entries().toString();
    }

    public final Iterator iterator()
    {
        return new WrappedIterator(map, keys);
    }

    private final ManagedMap map;
    private final List keys;
    private Set entrySetCache;
}
