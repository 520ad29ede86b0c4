package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A read-only view of a map: it reads through to the map and refuses every change.
 */
final class MapWrapper extends AbstractMap {
    private final Map map;

    MapWrapper(Map map) {
        this.map = map;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public int size() {
        return map.size();
    }

    public Set entrySet() {
        return Collections.unmodifiableMap(map).entrySet();
    }
}
