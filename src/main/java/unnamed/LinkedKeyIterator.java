package unnamed;

/**
 * Walks the keys of a LinkedHashTable in insertion order.
 */
public final class LinkedKeyIterator extends LinkedEntryIterator {
    public LinkedKeyIterator(LinkedHashTable table) {
        super(table);
    }

    public Object next() {
        return nextEntry().getKey();
    }
}
