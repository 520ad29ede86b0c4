package unnamed;

/**
 * Walks a linked map in insertion order, returning the values.
 */
public final class LinkedValueIterator extends LinkedEntryIterator {
    public LinkedValueIterator(LinkedEntryMap map) {
        super(map);
    }

    public LinkedValueIterator(LinkedHashTable table) {
        super(table);
    }

    public Object next() {
        return nextEntry().getValue();
    }
}
