/*
 * Iterates a LinkedEntryMap's keys by returning the key of each entry from nextEntry.
 */
package unnamed;

public final class EntryMapKeyIterator extends LinkedEntryIterator {
    protected EntryMapKeyIterator(LinkedEntryMap owner) {
	super(
	    owner
	);
    }

    public final Object next() {
	return super.nextEntry().getKey();
    }
}
