/*
 * A live set view: size, clear and iteration go straight to the map, and removing an entry removes
 * its key.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The set of entries of a ChainedHashMap, backed by the map.
 */
public class EntryView extends AbstractSet {
    private final ChainedHashMap map;

    public EntryView(ChainedHashMap map) {
        this.map = map;
    }

    public int size() {
        return map.size();
    }

    public void clear() {
        map.clear();
    }

    public Iterator iterator() {
        return map.newEntryIterator();
    }

    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry))
            return false;
        Map.Entry e = (Map.Entry) o;
        // Both checks are needed: containsKey tells a key mapped to null apart from an absent key,
        // so an entry (k, null) is contained only if k is a key.
        return map.containsKey(e.getKey()) && java.util.Objects.equals(map.get(e.getKey()), e.getValue());
    }

    public boolean remove(Object o) {
        // Removes only when the value matches too, so an entry holding an old value leaves the
        // mapping in place.
        if (!contains(o))
            return false;
        map.remove(((Map.Entry) o).getKey());
        return true;
    }
}
