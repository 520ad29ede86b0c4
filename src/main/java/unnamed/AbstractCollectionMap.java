package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A collection that counts its equal items, kept as a map from each item to its count: an item
 * added twice is held once with the count 2, and the iterator gives it twice.
 */
public abstract class AbstractCollectionMap extends AbstractCollection
{
    private final Map counts;
    private int size;

    protected AbstractCollectionMap(Map counts)
    {
        this.counts = counts;
    }

    public int size()
    {
        return size;
    }

    public boolean add(Object item)
    {
        setCount(item, count(item) + 1);
        return true;
    }

    public boolean remove(Object item)
    {
        int n = count(item);
        if (n == 0)
            return false;
        setCount(item, n - 1);
        return true;
    }

    public boolean contains(Object item)
    {
        return counts.containsKey(item);
    }

    public void clear()
    {
        counts.clear();
        size = 0;
    }

    /** How many times the item is held; 0 when it is not. */
    public int count(Object item)
    {
        Integer n = (Integer) counts.get(item);
        return n == null ? 0 : n.intValue();
    }

    /** The distinct items. */
    public Set countMap()
    {
        return counts.keySet();
    }

    /** Holds the item count times (0 drops it); returns whether its count changed. */
    public boolean setCount(Object item, int count)
    {
        if (count < 0)
            throw new IllegalArgumentException("count " + count);
        int old = count(item);
        if (old == count)
            return false;
        if (count == 0)
            counts.remove(item);
        else
            counts.put(item, Integer.valueOf(count));
        size += count - old;
        return true;
    }

    public Iterator iterator()
    {
        return new Iterator()
        {
            private final Iterator items = counts.entrySet().iterator();
            private Map.Entry current;
            private int left;
            private boolean removable;

            public boolean hasNext()
            {
                return left > 0 || items.hasNext();
            }

            public Object next()
            {
                if (left == 0)
                {
                    if (!items.hasNext())
                        throw new NoSuchElementException();
                    current = (Map.Entry) items.next();
                    left = ((Integer) current.getValue()).intValue();
                }
                left--;
                removable = true;
                return current.getKey();
            }

            public void remove()
            {
                if (!removable)
                    throw new IllegalStateException();
                removable = false;
                int n = ((Integer) current.getValue()).intValue();
                if (n == 1)
                    items.remove();
                else
                    current.setValue(Integer.valueOf(n - 1));
                size--;
            }
        };
    }
}
