/*
 * Returns the wrapped comparator's compare(b, a), so sorting with it reverses the original order.
 */
package unnamed;

import java.util.Comparator;

/** The reverse order of another comparator. */
final class ReversedComparator implements Comparator
{
    private final Comparator comparator;

    ReversedComparator(Comparator comparator)
    {
        this.comparator = comparator;
    }

    public int compare(Object a, Object b)
    {
        return comparator.compare(b, a);
    }
}
