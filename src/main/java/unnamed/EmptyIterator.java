package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over no elements: hasNext is false, next throws NoSuchElementException and remove
 * IllegalStateException, as no element was returned.
 */
abstract class EmptyIterator implements Iterator {
    public boolean hasNext() {
        return false;
    }

    public Object next() {
        throw new NoSuchElementException("Iterator contains no elements");
    }

    public void remove() {
        throw new IllegalStateException("Iterator contains no elements");
    }
}
