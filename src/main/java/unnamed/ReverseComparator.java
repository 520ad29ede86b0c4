/*
 * Reverses any comparator by swapping its arguments, defaulting to ComparableComparator when none
 * or null is given; if the delegate orders 1 before 2, compare(1, 2) here is positive.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ReverseComparator implements Serializable, Comparator
{
    private Comparator delegate;

    public ReverseComparator()
    {
        this(null);
    }

    public ReverseComparator(Comparator delegate)
    {
        super();

        if(delegate != null)
            this.delegate= delegate;
        else
            this.delegate= ComparableComparator.getInstance();
    }

    public final int compare(Object a, Object b)
    {
        return delegate.compare(b, a);
    }

    public final int hashCode()
    {
        return "ReverseComparator".hashCode() ^ delegate.hashCode();
    }


    public final boolean equals(Object object)
    {
        if(this == object)
            return true;

        if(object == null)
            return false;

        // Only the exact same class counts, and then the delegates decide equality, matching
        // hashCode's use of the delegate.
        if(object.getClass().equals(this.getClass()))
        {
            return delegate.equals(((ReverseComparator)object).delegate);
        }

        return false;
    }
}
