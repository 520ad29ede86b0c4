package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The slot range a circuit end takes, with what limits it: the range it may grow to, its largest
 * size, the slots it cannot use, the highest slot and the priority boundaries.
 */
public final class RangeModel implements Comparable
{
    public static final RangeModel NONE = new RangeModel(IntRange.NONE, IntRange.NONE, 0, null, 0, null);

    private final IntRange range;
    private final IntRange sizedRange;
    private final int maxSize;
    private final Set cannotUse;
    private final int absoluteMax;
    private final List prioritySizes;

    public RangeModel(IntRange range, IntRange sizedRange, int maxSize, Set cannotUse, int absoluteMax, List prioritySizes)
    {
        this.range = range;
        this.sizedRange = sizedRange;
        this.maxSize = maxSize;
        this.cannotUse = cannotUse == null ? Collections.EMPTY_SET : cannotUse;
        this.absoluteMax = absoluteMax;
        this.prioritySizes = prioritySizes;
    }

    public IntRange getRange()
    {
        return range;
    }

    /** The same limits around another range. */
    public RangeModel setRange(IntRange range)
    {
        return new RangeModel(range, sizedRange, maxSize, cannotUse, absoluteMax, prioritySizes);
    }

    public int getMin()
    {
        return range.getMin();
    }

    public int getMax()
    {
        return range.getMax();
    }

    /** The range at its size, as written back and placed (not the range it may grow to). */
    public IntRange getSizedRange()
    {
        return range;
    }

    public int getMaxSize()
    {
        return maxSize;
    }

    public Set getCannotUse()
    {
        return cannotUse;
    }

    /** The slots it cannot use, less its own. */
    public Set getLimitedCannotUse()
    {
        Set set = new HashSet(cannotUse);
        set.removeAll(range.getValues());
        return set;
    }

    public int getAbsoluteMax()
    {
        return absoluteMax;
    }

    public List getPrioritySizes()
    {
        return prioritySizes;
    }

    public boolean follows(RangeModel other)
    {
        return range.follows(other.range);
    }

    /** The range one slot up, or null past the highest slot. */
    public RangeModel getNextValue()
    {
        IntRange next = range.getNext();
        return next.getMax() <= absoluteMax ? setRange(next) : null;
    }

    /** The range one slot down, or null below slot 1. */
    public RangeModel getPreviousValue()
    {
        IntRange previous = range.getPrevious();
        return previous.getMin() >= 1 ? setRange(previous) : null;
    }

    public RangeModel parseRange(String text)
    {
        return setRange(IntRange.parseIntegerRange(text));
    }

    public String toDisplayString()
    {
        return prioritySizes == null ? range.toDisplayString() : range.toDisplayString(prioritySizes);
    }

    public int compareTo(Object o)
    {
        return range.compareTo(((RangeModel) o).range);
    }

    public boolean equals(Object o)
    {
        return o instanceof RangeModel && range.equals(((RangeModel) o).range);
    }

    public int hashCode()
    {
        return range.hashCode();
    }

    public String toString()
    {
        return toDisplayString();
    }
}
