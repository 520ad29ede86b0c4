/*
 * Presents a ChainedHashMap's values as a collection backed by the map itself: size, clear,
 * containment and iteration all go straight to it, so each side sees the other's changes.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Live view of the values of a ChainedHashMap.
 */
public final class ValuesView extends AbstractCollection {
    private final ChainedHashMap map;

    protected ValuesView(ChainedHashMap map) {
        this.map = map;
    }

    public int size() {
        return map.size();
    }

    public void clear() {
        map.clear();
    }

    public boolean contains(Object o) {
        return map.containsValue(o);
    }

    public Iterator iterator() {
        return map.newValueIterator();
    }
}
