package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.gui.utilities.MapProvider;

// convenience for building model maps
final class MapSupplier implements MapProvider {

    // source of the map entries
    private ConfigurationMapper source;

    // create with owner
    MapSupplier(PerformanceFilterPanel owner, ConfigurationMapper source) {
        this.source = source;
    }

    // build a new map filled from the mapper
    public final Map getMap() {
        // Each call starts from a new HashMap, so maps returned by separate calls do not share
        // entries.
        Map map = new HashMap();
        source.populate(map);
        return map;
    }
}
