package unnamed;

/**
 * A HashEntry that also sits in a ring of entries kept in insertion order.
 */
public class LinkedEntry extends HashEntry {
    protected LinkedEntry before;
    protected LinkedEntry after;

    public LinkedEntry(HashEntry next, int hash, Object key, Object value) {
        super(next, hash, key, value);
    }
}
