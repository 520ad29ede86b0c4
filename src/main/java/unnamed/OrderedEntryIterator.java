/*
 * Walks a key list by position and hands out entries that look up and store through the map on
 * every call rather than holding a copied value. remove checks whether the map's remove also
 * shortened this list, so the position stays on the next key in both cases.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks an OrderedMap's entries in the order of a list of its keys. Each entry reads and writes
 * the map; remove takes the key out of the map (which keeps the list).
 */
final class OrderedEntryIterator implements Iterator {
    private final OrderedMap map;
    private final List keys;
    /**
     * index is the position of the next key to return. last and canRemove describe the key
     * returned by the latest next.
     */
    private int index;
    private Object last;
    private boolean canRemove;

    OrderedEntryIterator(OrderedMap map, List keys) {
        this.map = map;
        this.keys = keys;
    }

    public boolean hasNext() {
        return index < keys.size();
    }

    public Object next() {
        if (index >= keys.size()) {
            throw new NoSuchElementException();
        }
        final Object key = keys.get(index++);
        last = key;
        // Each next allows one remove, as the Iterator contract requires.
        canRemove = true;
        return new Map.Entry() {
            public Object getKey() {
                return key;
            }

            public Object getValue() {
                return map.get(key);
            }

            public Object setValue(Object value) {
                return map.put(key, value);
            }

            public boolean equals(Object o) {
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry e = (Map.Entry) o;
                // Equality and hashCode use the map's current value, so an entry's hash changes
                // when its map value changes.
                return java.util.Objects.equals(key, e.getKey()) && java.util.Objects.equals(getValue(), e.getValue());
            }

            public int hashCode() {
                Object value = getValue();
                return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
            }

            public String toString() {
                return key + "=" + getValue();
            }
        };
    }

    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        canRemove = false;
        int before = keys.size();
        map.remove(last);
        // If map.remove already dropped the key from this list, only index steps back. Otherwise
        // the key at index-1 is taken out here. For example, with keys [a, b, c], after next
        // returns b, index is 2; removing b leaves [a, c] with index 1, which points at c.
        if (keys.size() < before) {
            index--;
        } else {
            keys.remove(--index);
        }
    }
}
