/*
 * Orders records by the RangeModel stored under FIRST_SLOT, using its compareTo; the allocator
 * argument is not kept.
 */
package unnamed;

import java.util.Comparator;

final class PortComparator
    implements Comparator
{

    private PortComparator(PropertyKeys allocator, byte unused)
    {
    }

    public final int compare(Object o1, Object o2)
    {
        Record first = (Record)o1;
        Record second = (Record)o2;
        // Both records must hold a RangeModel under FIRST_SLOT, or the cast fails.
        return ((RangeModel)first.get(PropertyKeys.FIRST_SLOT)).compareTo((RangeModel)second.get(PropertyKeys.FIRST_SLOT));
    }

    PortComparator(PropertyKeys allocator)
    {
        this(allocator, (byte) 0);
    }
}
