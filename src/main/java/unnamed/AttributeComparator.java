/*
 * Orders Instance rows by the attribute under the first column key, using the second key only to
 * break a tie.
 */
package unnamed;

import java.util.Comparator;

/** Orders rows (Instances) by one attribute, then by a second. */
final class AttributeComparator implements Comparator
{
    private final ColumnKey first;
    private final ColumnKey second;

    AttributeComparator(ColumnKey first, ColumnKey second)
    {
        this.first = first;
        this.second = second;
    }

    public final int compare(Object o1, Object o2)
    {
        int result = compare((Instance) o1, (Instance) o2, first);
        return result != 0 ? result : compare((Instance) o1, (Instance) o2, second);
    }

    private static int compare(Instance a, Instance b, ColumnKey key)
    {
        // The first row's value must be non-null and Comparable with the second's, or the cast or
        // call throws.
        return ((Comparable) a.getAttribute(key)).compareTo(b.getAttribute(key));
    }
}
