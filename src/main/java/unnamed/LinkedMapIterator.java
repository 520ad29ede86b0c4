package unnamed;

/**
 * Walks the keys of a LinkedEntryMap in insertion order; getValue gives the value of the key
 * next returned last.
 */
public final class LinkedMapIterator extends LinkedEntryIterator implements MapIterator {
    protected LinkedMapIterator(LinkedEntryMap map) {
        super(map);
    }

    public Object next() {
        return nextEntry().getKey();
    }

    public Object getValue() {
        LinkedEntry entry = currentEntry();
        if (entry == null) {
            throw new IllegalStateException("getValue() can only be called after next() and before remove()");
        }
        return entry.getValue();
    }
}
