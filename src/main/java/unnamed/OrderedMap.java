package unnamed;

import java.util.Map;

/**
 * A map that keeps its keys in insertion order.
 */
public interface OrderedMap {
    Object get(Object key);

    Object put(Object key, Object value);

    Object remove(Object key);

    boolean containsKey(Object key);

    int size();

    boolean isEmpty();

    void clear();

    KeyIterator keyIterator();

    /** The map itself, seen as a java.util.Map. */
    Map getBacking();
}
