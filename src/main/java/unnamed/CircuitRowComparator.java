package unnamed;

import java.util.Comparator;

/**
 * Orders circuit rows by their range.
 */
final class CircuitRowComparator implements Comparator
{
    public final int compare(Object o1, Object o2)
    {
        return ((RangeModel) o1).compareTo(o2);
    }
}
