package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entry-set view of an OrderedMap. Queries are passed to the backing map's entry set, while
 * iterators are built from the map and the entry order list.
 */
final class MapEntrySet extends AbstractSet
{
    private final OrderedMap map;

    private final List entryOrder;

    /**
    * A cache of the participating key-value pairs.
    */
    private Set cachedEntries;

    /**
     * Constructs a new MapEntrySet object using the
     * given <code>OrderedMap</code> and <code>List</code>.
     *
     * @param keyMap    The <code>Map</code> used to retrieve keys and values.
     * @param entryList The <code>List</code> passed on to the iterators.
     */
    public MapEntrySet(final OrderedMap keyMap, final List entryList)
    {
        map = keyMap;
        entryOrder = entryList;
    }

    /*
     * Returns the entry set of the backing map, created on first use.
     *
     * @return  The underlying <code>Set</code> of entries.
     */
    private Set getEntries()
    {
        // Fetched once and then reused. If getBacking() later returned a different map, this set
        // would not follow it.
        if (cachedEntries == null)
        {
            // Backing contains Entry objects.
            cachedEntries = map.getBacking().entrySet();
        }
        return cachedEntries;
    } // getEntries

    /**
     * Returns the same size as the backing "keyMap."
     */
    public final int size()
    {
        // Size and emptiness come from the OrderedMap, not from the cached entry set.
        return map.size();
    }

    /**
     * Returns whether the backing "keyMap" is empty.
     */
    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    /**
     * Calls contains() on the set of entries of the underlying "keyMap."
     */
    public final boolean contains(final Object o)
    {
        // Just relay.
        return getEntries().contains(o);
    }

    /**
     * Calls containsAll() on the set of entries of the underlying "keyMap."
     */
    public final boolean containsAll(final Collection entries){
        return getEntries().containsAll(entries);
    }

    /**
     * Calls remove() on the "keyMap" with the key from the Entry.
     */
    public final boolean remove(final Object o){
        // Anything that is not a Map.Entry cannot be in this set, so it is rejected without
        // touching the map.
        if (!(o instanceof Map.Entry)) return false;

        Object key = ((Map.Entry) o).getKey();

        // Only the key is compared. An entry with a matching key but a different value still
        // removes the mapping.
        if (map.getBacking().containsKey(key))
        {
            // Removal goes through the OrderedMap itself, not through the backing map.
            map.remove(key);
            return true;
        }

        return false;
    }

    /**
     * Calls clear() on the "keyMap."
     */
    public final void clear()
    {
        map.clear();
    }

    /**
     * Compares with the set of entries of the underlying "keyMap."
     */
    public final boolean equals(final Object obj){
        if (obj == this) return true;

        return getEntries().equals(obj);
    }

    /**
     * Returns value from the internal entry "keyMap."
     */
    public final int hashCode(){
        return getEntries().hashCode();
    }

    /**
     * Returns string value of the internal entry "keyMap."
     */
    public final String toString(){
        return getEntries().toString();
    }


    /**
     * Returns an <code>Iterator</code> over <code>this</code> set.
     *
     * @return A new iterator.
     */
    public final Iterator iterator()
    {
        // Each call makes a new iterator built from the map and the entry order list.
        return new OrderedEntryIterator(map,entryOrder);
    }
}
