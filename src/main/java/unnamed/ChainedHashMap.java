/*
 * Hash map that keeps entries in singly linked chains, one chain per slot of a power-of-two table,
 * and picks a slot by masking a mixed hash with the table length minus one. get, containsKey, put
 * and remove all swap a null key for a shared sentinel, hash it, and walk one chain, checking the
 * stored hash before calling equals. Only a new mapping, a removal, clear or a resize bumps
 * modCount. addMapping doubles the table once size reaches threshold. Subclasses can hook init,
 * newEntry, setBucket and removeEntry, and the entry, key and value views are created lazily and
 * cached.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ChainedHashMap implements KeyValueMap
{
    /**
     * This is the largest table length ensureCapacity will ask for (2^30), because one more
     * doubling would no longer be a positive int.
     */
    private static final int MAXIMUM_CAPACITY = 1 << 30;
    private transient float loadFactor;
    /**
     * This is the size at which addMapping doubles the table; resize sets it to capacity times
     * loadFactor, e.g. 16 × 0.75 = 12.
     */
    private transient int threshold;
    protected transient int size;
    protected transient HashEntry[] table;
    /**
     * This counts structural changes: new mappings, removals, clear and resizes; put overwriting
     * an existing value leaves it unchanged.
     */
    protected transient int modCount;
    private transient EntryView entrySet;
    private transient MapKeySet keySet;
    private transient ValuesView values;
    /**
     * This sentinel is stored in place of a null key so that hashing and keyEquals never receive
     * null; it is assigned in the static block.
     */
    protected static final Object NULL_KEY;

    protected ChainedHashMap()
    {
    }

    /**
     * capacity must be a power of two, because slot indices are taken as hash & (length - 1). init
     * runs last so a subclass hook sees the new table.
     */
    protected ChainedHashMap(int capacity, float loadFactor, int threshold)
    {
        this.loadFactor = loadFactor;
        table = new HashEntry[capacity];
        this.threshold = threshold;
        init();
    }

    protected void init()
    {
    }

    public Object get(Object key)
    {
        key = maskNull(key);
        int hash = hash(key);
        // Masking with length - 1 acts as hash modulo length for a power-of-two table, e.g. hash
        // 37 in a 16-slot table lands in slot 5.
        int i = hash & table.length - 1;
        HashEntry e = table[i];
        while (e != null)
        {
            // The stored hash is compared first so that equals runs only on entries that are
            // likely to match.
            if (e.hash == hash && keyEquals(key, e.key))
            {
                return e.getValue();
            }
            e = e.next;
        }
        // A null result means either that there is no mapping or that the key maps to null;
        // containsKey tells the two apart.
        return null;
    }

    public int size()
    {
        return size;
    }

    public boolean isEmpty()
    {
        return size == 0 ? true : false;
    }

    public boolean containsKey(Object key)
    {
        key = maskNull(key);
        int hash = hash(key);
        int i = hash & table.length - 1;
        HashEntry e = table[i];
        while (e != null)
        {
            if (e.hash == hash && keyEquals(key, e.key))
            {
                return true;
            }
            e = e.next;
        }
        return false;
    }

    /**
     * This scans every slot of the table. Null is handled in its own loop because valueEquals
     * calls equals on its first argument.
     */
    public boolean containsValue(Object value)
    {
        if (value != null)
        {
            for (int i = 0, imax = table.length; i < imax; i++)
            {
                for (HashEntry e = table[i]; e != null; e = e.next)
                {
                    if (valueEquals(value, e.getValue()))
                    {
                        return true;
                    }
                }
            }
        }
        else
        {
            for (int i = 0, imax = table.length; i < imax; i++)
            {
                for (HashEntry e = table[i]; e != null; e = e.next)
                {
                    if (e.getValue() == null)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public Object put(Object key, Object value)
    {
        key = maskNull(key);
        final int hash = hash(key);
        int i = hash & table.length - 1;
        for (HashEntry e = table[i]; e != null; e = e.next)
        {
            // When the key already exists, only the value is replaced, so modCount and size stay
            // as they are.
            if (e.hash == hash && keyEquals(key, e.key))
            {
                Object oldValue = e.getValue();
                e.setValue(value);
                return oldValue;
            }
        }
        modCount++;
        // Index i is still correct here because nothing has resized the table since i was
        // computed.
        addMapping(hash, key, value, i);
        return null;
    }

    public void putAll(Map map)
    {
        int numKeysToBeAdded = map.size();
        if (numKeysToBeAdded == 0)
        {
            return;
        }
        // The table grows once, as if every incoming key were new, so the puts below seldom
        // trigger more doublings; keys that already exist just leave the table larger than needed.
        ensureCapacity(size + numKeysToBeAdded);
        Iterator i = map.entrySet().iterator();
        while (i.hasNext())
        {
            Map.Entry e = (Map.Entry) i.next();
            put(e.getKey(), e.getValue());
        }
    }

    /**
     * This rounds minCapacity up to the next power of two, capped at MAXIMUM_CAPACITY; e.g. 20
     * becomes 32. resize ignores any result that is not larger than the current table.
     */
    private void ensureCapacity(int minCapacity)
    {
        int newCapacity;
        if (minCapacity > MAXIMUM_CAPACITY)
        {
            newCapacity = MAXIMUM_CAPACITY;
        }
        else
        {
            newCapacity = 1;
            while (newCapacity < minCapacity)
            {
                newCapacity <<= 1;
            }
            if (newCapacity > MAXIMUM_CAPACITY)
            {
                newCapacity = MAXIMUM_CAPACITY;
            }
        }
        resize(newCapacity);
    }

    public Object remove(Object key)
    {
        key = maskNull(key);
        final int hash = hash(key);
        int i = hash & table.length - 1;
        HashEntry prev = null;
        HashEntry e = table[i];
        while (e != null)
        {
            if (e.hash == hash && keyEquals(key, e.key))
            {
                Object value = e.getValue();
                modCount++;
                removeEntry(e, i, prev);
                size--;
                // The unlinked entry's next, key and value are cleared so it no longer holds
                // references into the map.
                e.next = null;
                e.key = null;
                e.value = null;
                return value;
            }
            prev = e;
            e = e.next;
        }
        return null;
    }

    public void clear()
    {
        modCount++;
        // Only the slot heads are nulled, so the table length and threshold stay as they were.
        HashEntry[] table = this.table;
        for (int i = table.length - 1; i >= 0; i--)
        {
            table[i] = null;
        }
        size = 0;
    }

    private static Object maskNull(Object key)
    {
        return key != null ? key : NULL_KEY;
    }

    /**
     * Spreads the bits of hashCode with shifts and adds so that the high bits influence the low
     * bits the slot mask keeps.
     */
    private static int hash(Object x)
    {
        int h = x.hashCode();
        h += ~(h << 9);
        h ^= (h >>> 14);
        h += (h << 4);
        h ^= (h >>> 10);
        return h;
    }

    private static boolean keyEquals(Object a, Object b)
    {
        // a is always the masked lookup key, so it is never null here.
        return a == b || a.equals(b);
    }

    protected static boolean valueEquals(Object a, Object b)
    {
        return a == b || a.equals(b);
    }

    /**
     * The new entry becomes the chain head and points to the old head. The resize check happens
     * after insertion; e.g. with 16 slots and a threshold of 12, the 12th mapping doubles the
     * table to 32.
     */
    private void addMapping(int hash, Object key, Object value, int bucket)
    {
        setBucket(newEntry(table[bucket], hash, key, value), bucket);
        size++;
        if (size >= threshold)
        {
            resize(2 * table.length);
        }
    }

    protected HashEntry newEntry(HashEntry next, int hash, Object key, Object value)
    {
        return new HashEntry(next, hash, key, value);
    }

    /**
     * Each entry moves to its new slot using its stored hash, so hashCode is not called again.
     * Entries are pushed onto the new heads, so order within a chain may reverse. A capacity that
     * is not larger returns early, so the table never shrinks.
     */
    private void resize(int newCapacity)
    {
        HashEntry[] oldTable = table;
        int oldCapacity = oldTable.length;
        if (newCapacity <= oldCapacity)
        {
            return;
        }
        HashEntry[] newTable = new HashEntry[newCapacity];
        modCount++;
        for (int j = oldCapacity - 1; j >= 0; j--)
        {
            HashEntry e = oldTable[j];
            if (e != null)
            {
                oldTable[j] = null;
                do
                {
                    HashEntry next = e.next;
                    int i = e.hash & newTable.length - 1;
                    e.next = newTable[i];
                    newTable[i] = e;
                    e = next;
                }
                while (e != null);
            }
        }
        // The threshold is recomputed from the new capacity, e.g. 32 × 0.75 gives 24.
        threshold = (int) (newCapacity * loadFactor);
        table = newTable;
    }

    protected void setBucket(HashEntry e, int i)
    {
        table[i] = e;
    }

    protected void removeEntry(HashEntry e, int i, HashEntry prev)
    {
        HashEntry next = e.next;
        if (prev == null)
        {
            table[i] = next;
        }
        else
        {
            prev.next = next;
        }
    }

    /**
     * Returns one shared empty iterator when the map is empty instead of creating a new one.
     */
    public MapIterator mapIterator()
    {
        return size == 0 ? EmptyIterators.EMPTY_MAP_ITERATOR
                : new KeyIterator(this);
    }

    public Set entrySet()
    {
        if (entrySet == null)
        {
            entrySet = new EntryView(this);
        }
        return entrySet;
    }

    protected Iterator newEntryIterator()
    {
        return size() == 0 ? EmptyIterators.EMPTY_ITERATOR : new MapEntryIterator(this);
    }

    public Set keySet()
    {
        if (keySet == null)
        {
            keySet = new MapKeySet(this);
        }
        return keySet;
    }

    protected Iterator newKeyIterator()
    {
        return size() == 0 ? EmptyIterators.EMPTY_ITERATOR : new KeyIterator(this);
    }

    public Collection values()
    {
        if (values == null)
        {
            values = new ValuesView(this);
        }
        return values;
    }

    protected Iterator newValueIterator()
    {
        return size() == 0 ? EmptyIterators.EMPTY_ITERATOR : new MapValueIterator(this);
    }

    protected Object clone()
    {
        try
        {
            // The copy gets its own table of the same length, with views, counters and size reset
            // before putAll, so it shares no entries with this map. init runs again so subclass
            // state starts fresh.
            final ChainedHashMap map = (ChainedHashMap) super.clone();
            map.table = new HashEntry[table.length];
            map.entrySet = null;
            map.keySet = null;
            map.values = null;
            map.modCount = 0;
            map.size = 0;
            map.init();
            map.putAll(this);
            return map;
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }

    /**
     * Accepts any Map. It first compares sizes, then looks up each of this map's keys in the other
     * map. A null value matches only when the other map's get returns null and containsKey is
     * true. A ClassCastException or NullPointerException from the other map counts as unequal.
     */
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof Map == false)
        {
            return false;
        }
        Map that = (Map) o;
        if (that.size() != size())
        {
            return false;
        }
        MapIterator it = mapIterator();
        try
        {
            while (it.hasNext())
            {
                Object key = it.next();
                Object value = it.getValue();
                if (value == null)
                {
                    if (that.get(key) != null || !that.containsKey(key))
                    {
                        return false;
                    }
                }
                else
                {
                    if (!value.equals(that.get(key)))
                    {
                        return false;
                    }
                }
            }
        }
        catch (ClassCastException ex)
        {
            return false;
        }
        catch (NullPointerException ex)
        {
            return false;
        }
        return true;
    }

    /**
     * This is the sum of entry hash codes, so an empty map gives 0.
     */
    public int hashCode()
    {
        int h = 0;
        Iterator i = newEntryIterator();
        while (i.hasNext())
        {
            h += i.next().hashCode();
        }
        return h;
    }

    /**
     * Produces {k=v, k=v}, with "(this Map)" in place of any key or value that is this map, which
     * prevents endless recursion. The buffer is presized at 32 characters per entry.
     */
    public String toString()
    {
        if (size() == 0)
        {
            return "{}";
        }
        StringBuffer buf = new StringBuffer(32 * size());
        buf.append('{');
        MapIterator it = mapIterator();
        boolean hasNext = it.hasNext();
        while (hasNext)
        {
            Object key = it.next();
            Object value = it.getValue();
            buf.append(key == this ? "(this Map)" : key)
                    .append('=')
                    .append(value == this ? "(this Map)" : value);
            hasNext = it.hasNext();
            if (hasNext)
            {
                buf.append(',').append(' ');
            }
        }
        buf.append('}');
        return buf.toString();
    }

    static
    {
        NULL_KEY = new Object();
    }
}
