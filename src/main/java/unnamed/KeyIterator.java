package unnamed;

/**
 * A logic iterator to iterate the keys in an associative container.
 *
 */
public final class KeyIterator
    extends HashIterator
    implements MapIterator {
    protected KeyIterator(final ChainedHashMap container) {
        super(container);
    }

    /**
     * Returns the key; the entry stays current for getValue.
     */
    public final Object next() {
        final HashEntry entry = nextEntry();
        return entry.getKey();
    }

    /**
     * Valid only between next() and remove(); with no current entry it throws
     * IllegalStateException.
     */
    public final Object getValue() {
        final HashEntry entry = currentEntry();
        if (entry == null) {
            throw new IllegalStateException("getValue() can only be called after next() and before remove()");
        }
        return entry.getValue();
    }
}
