/*
 * Evaluates to a new list of the elements of valueSource's list that the predicate held by
 * predicateSource accepts, keeping their order. The arguments passed to evaluate are not used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class FilteredListFunction implements Evaluator {
    private Accessor predicateSource;
    private Accessor valueSource;

    FilteredListFunction(final Accessor values, final Accessor predicate) {
        super();
        valueSource = values;
        predicateSource = predicate;
    }

    public final Object evaluate(final Accessor[] objectFilters) {
        final Accessor description = valueSource;
        List origValue;
        List<Object> result = new ArrayList<Object>();
        origValue = (List)description.getValue();
        final Iterator iterator = origValue.iterator();
        while (iterator.hasNext()) {
            final Object object = iterator.next();
            final Accessor targetAccessor = predicateSource;
            // The predicate is read again for each element. The sources must hold a List and an
            // ObjectPredicate, otherwise the cast throws ClassCastException.
            final ObjectPredicate objectFilter = (ObjectPredicate)targetAccessor.getValue();
            if (objectFilter.applies(object)) {
                result.add(object);
            }
        }
        return result;
    }
}
