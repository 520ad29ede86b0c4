package unnamed;

/**
 * Iterates the entries of a ChainedHashMap.
 */
public class MapEntryIterator extends HashIterator {
    protected MapEntryIterator(ChainedHashMap map) {
        super(map);
    }

    public Object next() {
        return nextEntry();
    }
}
