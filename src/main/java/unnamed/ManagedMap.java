package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map that keeps its keys in the order they were first put: its entry set (MapEntrySetView)
 * iterates them in that order, over entries that read and write the backing map.
 */
final class ManagedMap extends AbstractMap
{
    private final Map map;
    private final List keys = new ArrayList();

    ManagedMap()
    {
        this(new HashMap());
    }

    ManagedMap(Map map)
    {
        this.map = map;
        keys.addAll(map.keySet());
    }

    /** The backing map. */
    final Map getMap()
    {
        return map;
    }

    /** The backing map, for lookups that need no order. */
    final Map asMap()
    {
        return map;
    }

    public final int size()
    {
        return map.size();
    }

    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    public final boolean containsKey(Object key)
    {
        return map.containsKey(key);
    }

    public final Object get(Object key)
    {
        return map.get(key);
    }

    public final Object put(Object key, Object value)
    {
        if (!map.containsKey(key))
            keys.add(key);
        return map.put(key, value);
    }

    public final Object remove(Object key)
    {
        if (!map.containsKey(key))
            return null;
        keys.remove(key);
        return map.remove(key);
    }

    public final void clear()
    {
        map.clear();
        keys.clear();
    }

    public final Set entrySet()
    {
        return new MapEntrySetView(this, keys);
    }
}
