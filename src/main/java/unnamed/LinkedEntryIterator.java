package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the entry ring of a linked map in insertion order, returning the entries.
 */
public class LinkedEntryIterator implements Iterator {
    private final Object map;
    private final LinkedEntry header;
    private LinkedEntry next;
    private LinkedEntry last;

    public LinkedEntryIterator(LinkedEntryMap map) {
        this(map, map.header);
    }

    public LinkedEntryIterator(LinkedHashTable table) {
        this(table, table.sentinel);
    }

    private LinkedEntryIterator(Object map, LinkedEntry header) {
        this.map = map;
        this.header = header;
        this.next = header.after;
    }

    public boolean hasNext() {
        return next != header;
    }

    protected final LinkedEntry nextEntry() {
        if (next == header)
            throw new NoSuchElementException();
        last = next;
        next = next.after;
        return last;
    }

    public Object next() {
        return nextEntry();
    }

    /** The entry next returned last, or null before next and after remove. */
    protected final LinkedEntry currentEntry() {
        return last;
    }

    public void remove() {
        if (last == null)
            throw new IllegalStateException();
        ((Map) map).remove(last.getKey());
        last = null;
    }
}
