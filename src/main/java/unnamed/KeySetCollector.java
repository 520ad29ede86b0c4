/*
 * Evaluates to a new ArrayList of the keys in the map read from mapSource, in that map's iteration
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

final class KeySetCollector implements Evaluator
{
    private Accessor mapSource;
    
    KeySetCollector(final Accessor mapSource) {
        this.mapSource = mapSource;
    }
    
    public final Object evaluate(final Accessor[] operands) {
        return new ArrayList(((Map)this.mapSource.getValue()).keySet());
    }
}
