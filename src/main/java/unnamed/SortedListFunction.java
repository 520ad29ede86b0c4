/*
 * Evaluates to an unmodifiable list of the source collection's elements in natural order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

final class SortedListFunction implements Evaluator
{
    private Accessor source;

    SortedListFunction(Accessor source)
    {
        this.source = source;
    }

    public final Object evaluate(Accessor[] variableValues)
    {
        Collection in = (Collection) source.getValue();
        // The TreeSet drops duplicates, and elements that can't be compared with each other make
        // it throw ClassCastException.
        TreeSet sorted = new TreeSet(in); // Automatic sorting

        return Collections.unmodifiableList(new ArrayList(sorted));
    }
}
