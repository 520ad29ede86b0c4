package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Set;

/**
 * A collection over a wrapped set: every read and change goes to that set.
 */
abstract class WrappedSet extends AbstractCollection
{
    protected final Set wrapped;

    protected WrappedSet(Set wrapped)
    {
        this.wrapped = wrapped;
    }

    public Iterator iterator()
    {
        return wrapped.iterator();
    }

    public int size()
    {
        return wrapped.size();
    }

    public boolean contains(Object o)
    {
        return wrapped.contains(o);
    }

    public boolean add(Object o)
    {
        return wrapped.add(o);
    }

    public boolean remove(Object o)
    {
        return wrapped.remove(o);
    }
}
