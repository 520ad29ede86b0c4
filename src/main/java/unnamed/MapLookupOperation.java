/*
 * Evaluates to the Integer that the map holds for the current key, as a DecimalValue; a missing
 * key or a null mapping yields 0.
 */
package unnamed;

import java.util.Map;

final class MapLookupOperation implements Evaluator {
    private Accessor mapSource;
    private Accessor keySource;

    MapLookupOperation(Accessor map, Accessor key) {
        mapSource = map;
        keySource = key;
    }

    public final Object evaluate(Accessor[] parameters) {
        Integer value = (Integer)((Map)mapSource.getValue()).get(keySource.getValue());
        return new DecimalValue(value == null ? 0.0 : value.intValue());
    }
}
