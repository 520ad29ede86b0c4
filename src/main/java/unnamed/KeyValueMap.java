package unnamed;

import java.util.Map;

/**
 * A map whose keys can also be walked by a MapIterator, which gives each key's value without a
 * second lookup.
 */
public interface KeyValueMap extends Map {
    MapIterator mapIterator();
}
