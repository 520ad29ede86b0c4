package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The terminal values a module's performance monitors read, one per address and source. */
final class CellCache {
    private final Map cells = new HashMap();

    CellCache(Owner owner) {
    }

    /** The value cached for the address and source (the source itself the first time). */
    synchronized Accessor get(Object address, Accessor source) {
        Object key = Arrays.asList(address, source);
        Accessor cell = (Accessor) cells.get(key);
        if (cell == null)
            cells.put(key, cell = source);
        return cell;
    }
}
