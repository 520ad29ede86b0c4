package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * The keys of a key set view, read from its map's entry iterator; remove takes the current
 * entry out of the map.
 */
final class KeySetIterator implements Iterator
{
    private final Iterator entries;

    KeySetIterator(KeySetView view, Iterator entries)
    {
        this.entries = entries;
    }

    public final boolean hasNext()
    {
        return entries.hasNext();
    }

    public final Object next()
    {
        return ((Map.Entry) entries.next()).getKey();
    }

    public final void remove()
    {
        entries.remove();
    }
}
