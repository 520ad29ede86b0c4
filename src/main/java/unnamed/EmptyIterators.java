package unnamed;

import java.util.NoSuchElementException;

/**
 * The shared iterators of an empty map: they have no next element and nothing to remove.
 */
public final class EmptyIterators {
    public static final MapIterator EMPTY_MAP_ITERATOR = new MapIterator() {
        public boolean hasNext() {
            return false;
        }

        public Object next() {
            throw new NoSuchElementException();
        }

        public Object getValue() {
            throw new IllegalStateException("getValue() can only be called after next() and before remove()");
        }

        public void remove() {
            throw new IllegalStateException();
        }
    };

    public static final java.util.Iterator EMPTY_ITERATOR = EMPTY_MAP_ITERATOR;

    private EmptyIterators() {
    }
}
