package unnamed;

import java.util.Iterator;

/**
 * Iterates the keys of a map; getValue gives the value of the key next returned last.
 */
public interface MapIterator extends Iterator {
    Object getValue();
}
