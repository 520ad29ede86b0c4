/*
 * Passes hasNext, next and remove straight to the wrapped iterator, so subclasses override only
 * what they change.
 */
package unnamed;

import java.util.Iterator;

/**
 * An iterator that hands on to another.
 */
abstract class BaseIterator implements Iterator
{
    private final Iterator iterator;

    BaseIterator(Iterator iterator)
    {
        this.iterator = iterator;
    }

    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    public Object next()
    {
        return iterator.next();
    }

    public void remove()
    {
        iterator.remove();
    }
}
