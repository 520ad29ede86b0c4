/*
 * Evaluates to a ContextFilter over context ids drawn from two sources: the elements of a set and
 * the keys of a map. Each of these is a CircuitConnectable and is kept only when its circuit type
 * is in the given collection.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class FilteredKeySetCollector implements Evaluator {
    private Collection collection;
    private Accessor setSource;
    private Accessor mapSource;

    FilteredKeySetCollector(Collection coll, Accessor set, Accessor map) {
        collection = coll;
        setSource = set;
        mapSource = map;
    }

    /**
     * Each element of set must be a CircuitConnectable. The ids go into a set, so an id found in
     * both sources appears once.
     */
    private static void collectMatching(Collection collection, Set set, Set result) {
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {
            CircuitConnectable item = (CircuitConnectable)iterator.next();
            if (collection.contains(item.getCircuitType())) {
                result.add(item.getContextId());
            }
        }
    }

    /**
     * The parameters argument is ignored; the values come from the two stored accessors.
     */
    public final Object evaluate(Accessor[] parameters) {
        Set result = new HashSet();
        collectMatching(collection, (Set)setSource.getValue(), result);
        collectMatching(collection, ((Map)mapSource.getValue()).keySet(), result);
        return new ContextFilter(result);
    }
}
