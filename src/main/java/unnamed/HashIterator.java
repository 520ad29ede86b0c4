package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the entries of a ChainedHashMap bucket by bucket. A structural change of the map made
 * other than through this iterator's remove ends the walk with a ConcurrentModificationException.
 */
public abstract class HashIterator implements Iterator {
    private final ChainedHashMap map;
    private int bucket;
    private HashEntry next;
    private HashEntry last;
    private int expectedModCount;

    protected HashIterator(ChainedHashMap map) {
        this.map = map;
        expectedModCount = map.modCount;
        HashEntry[] table = map.table;
        int i = table.length;
        HashEntry n = null;
        while (n == null && i > 0) {
            n = table[--i];
        }
        next = n;
        bucket = i;
    }

    public boolean hasNext() {
        return next != null;
    }

    protected final HashEntry nextEntry() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        HashEntry e = next;
        if (e == null) {
            throw new NoSuchElementException();
        }
        HashEntry[] table = map.table;
        int i = bucket;
        HashEntry n = e.next;
        while (n == null && i > 0) {
            n = table[--i];
        }
        next = n;
        bucket = i;
        last = e;
        return e;
    }

    /** The entry next returned last, or null before next and after remove. */
    protected final HashEntry currentEntry() {
        return last;
    }

    public void remove() {
        if (last == null) {
            throw new IllegalStateException();
        }
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object key = last.getKey();
        last = null;
        map.remove(key);
        expectedModCount = map.modCount;
    }
}
