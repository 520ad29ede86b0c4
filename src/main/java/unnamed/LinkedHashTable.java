package unnamed;

import java.util.Iterator;

/**
 * Hash table whose entries are also kept in a circular doubly linked list,
 * in insertion order.
 */
public class LinkedHashTable extends HashTableBase implements OrderedTable {
    /**
     * The anchor of the internal circular doubly linked list. Its after link
     * is the first entry and its before link the last one.
     */
    protected transient LinkedEntry sentinel;

    protected LinkedHashTable() {}

    /**
     * The capacity and threshold arguments are ignored; a capacity of 16 and
     * a threshold of 12 are always used.
     */
    protected LinkedHashTable(int initialCapacity, float loadFactor, int unused) {
        super(16, loadFactor, 12);
    }

    /**
     * Initialize the sentinel to be the anchor of our internal
     * doubly linked list.
     */
    protected final void initSentinel() {
        // A sentinel that links to itself both ways is the empty list. Every walk stops when it
        // comes back to the sentinel.
        sentinel = new LinkedEntry(null, -1, null, null);
        sentinel.before = sentinel.after = sentinel;
    }

    /**
     * Tests if some key maps into the specified value in this table.
     *
     * @param         value   a value to search for, may be <code>null</code>.
     * @return        <code>true</code> if some key maps into the specified value in this table; <code>false</code> otherwise.
     */
    public boolean containsValue(Object value) {
        // Null is handled on its own, so valuesEqual always gets a non-null first argument.
        if (value == null) {
            for (LinkedEntry x = sentinel.after; x != sentinel; x = x.after) {
                if (x.getValue() == null)
                    return true;
            }
        } else {
            for (LinkedEntry x = sentinel.after; x != sentinel; x = x.after) {
                if (valuesEqual(value, x.getValue()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Clears this hashtable so that it contains no keys.
     */
    public void clear() {
        super.clear();
        // The list is reset here so that walks from the sentinel find no entries after clearing.
        sentinel.before = sentinel.after = sentinel;
    }

    /**
     * Insert an entry into a slot and append it to the linked list.
     *
     * @param entry the entry to insert
     * @param index index of the hash bucket
     */
    protected final void insertEntry(HashEntry entry, int index) {
        // The entry must be a LinkedEntry, as createEntry makes; any other type throws
        // ClassCastException. Appending before the sentinel keeps insertion order.
        LinkedEntry linked = (LinkedEntry)entry;
        // Splice into circularly linked list before sentinel
        linked.after = sentinel;
        linked.before = sentinel.before;
        sentinel.before.after = linked;
        sentinel.before = linked;
        // This overwrites the bucket head, so the entry must already chain to the previous head.
        table[index] = entry;
    }

    protected final HashEntry createEntry(HashEntry next, int hash, Object key, Object value) {
        return new LinkedEntry(next, hash, key, value);
    }

    /**
     * Remove entry from its bucket chain, using the given predecessor, if any,
     * and from the linked list.
     */
    protected final void removeEntry(HashEntry entry, int index, HashEntry previous) {
        LinkedEntry linked = (LinkedEntry)entry;
        // Splice out of circular list
        linked.before.after = linked.after;
        linked.after.before = linked.before;
        linked.after = null;
        linked.before = null;
        super.removeEntry(entry, index, previous);
    }

    /**
     * Return a view of the entries of this table.
     *
     * @return an EntryView object for this table.
     */
    public final EntryView entryView() {
        return (size == 0) ? EmptyViews.EMPTY_VIEW :
                new LinkedEntryView(this);
    }

    /**
     * Return a view of the keys of this table.
     *
     * @return a KeyView object for this table.
     */
    public final KeyView keyView() {
        // Uses the same LinkedEntryView as entryView, or the shared empty view when the table is
        // empty.
        return (size == 0) ? EmptyViews.EMPTY_VIEW :
                new LinkedEntryView(this);
    }

    /**
     * Return a entry iterator over the element set of this table
     */
    protected final Iterator createEntryIterator() {
        if (size() == 0)
            return EmptyViews.EMPTY_ITERATOR;
        else
            return new LinkedEntryIterator(this);
    }

    /**
     * Return a key iterator over the element set of this table
     */
    protected final Iterator createKeyIterator() {
        if (size() == 0)
            return EmptyViews.EMPTY_ITERATOR;
        else
            return new LinkedKeyIterator(this);
    }

    /**
     * Return a value iterator over the element set of this table
     */
    protected final Iterator createValueIterator() {
        if (size() == 0)
            return EmptyViews.EMPTY_ITERATOR;
        else
            return new LinkedValueIterator(this);
    }

}
