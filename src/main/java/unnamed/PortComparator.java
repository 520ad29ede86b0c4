package unnamed;

import java.util.Comparator;

/**
 * Orders records by ascending FIRST_SLOT range. Both records must hold that entry.
 */
final class PortComparator
    implements Comparator
{

    private PortComparator(PropertyKeys allocator, byte unused)
    {
    }

    public final int compare(Object obj, Object obj1)
    {
        Record first = (Record)obj;
        Record second = (Record)obj1;
        return ((RangeModel)first.get(PropertyKeys.FIRST_SLOT)).compareTo((RangeModel)second.get(PropertyKeys.FIRST_SLOT));
    }

    PortComparator(PropertyKeys allocator)
    {
        this(allocator, (byte) 0);
    }
}
