package unnamed;

import java.util.Iterator;

/**
 * A ChainedHashMap under the hook names its hash tables use: createEntry makes an entry,
 * insertEntry puts it at the head of its bucket, initSentinel prepares the table before any entry
 * is added, and createEntryIterator, createKeyIterator and createValueIterator make the iterators
 * of its views.
 */
public abstract class HashTableBase extends ChainedHashMap {
    protected HashTableBase() {
    }

    protected HashTableBase(int capacity, float loadFactor, int threshold) {
        super(capacity, loadFactor, threshold);
    }

    protected final void init() {
        initSentinel();
    }

    protected final HashEntry newEntry(HashEntry next, int hash, Object key, Object value) {
        return createEntry(next, hash, key, value);
    }

    protected final void setBucket(HashEntry entry, int index) {
        insertEntry(entry, index);
    }

    protected final Iterator newEntryIterator() {
        return createEntryIterator();
    }

    protected final Iterator newKeyIterator() {
        return createKeyIterator();
    }

    protected final Iterator newValueIterator() {
        return createValueIterator();
    }

    protected static boolean valuesEqual(Object a, Object b) {
        return valueEquals(a, b);
    }

    protected abstract void initSentinel();

    protected abstract HashEntry createEntry(HashEntry next, int hash, Object key, Object value);

    protected abstract void insertEntry(HashEntry entry, int index);

    protected abstract Iterator createEntryIterator();

    protected abstract Iterator createKeyIterator();

    protected abstract Iterator createValueIterator();
}
