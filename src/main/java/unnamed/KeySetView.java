/*
 * Set view of a map's keys that passes size, membership and clear straight to the map. It walks
 * the keys by wrapping the map's entry iterator, so it always reflects the map's current contents.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

final class KeySetView extends AbstractSet
{
    private final Map map;

    KeySetView(Map map)
    {
        this.map = map;
    }

    public final int size()
    {
        return map.size();
    }

    public final boolean contains(Object k)
    {
        return map.containsKey(k);
    }

    public final void clear()
    {
        map.clear();
    }

    public final Iterator iterator()
    {
        return new KeySetIterator(this, map.entrySet().iterator());
    }
}
