package unnamed;

import java.util.Map;

/**
 * Create a wrapper around the map held by the source.
 */
final class MapWrapperFactory implements Evaluator {
    private Accessor source;

    MapWrapperFactory(final Accessor source) {
        this.source = source;
    }

    /**
     * The params are ignored. Each call wraps the map held by source at that moment.
     */
    public final Object evaluate(final Accessor[] params) {
        final Map m = (Map) source.getValue();
        return new MapWrapper(m);
    }
}
