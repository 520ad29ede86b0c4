/*
 * Mutable pair of start and end VersionNumber values, both VersionNumber.NONE until set; the
 * setters check their argument with Preconditions. equals and hashCode cover both ends, so
 * changing either end changes the hash of a range already held in a hashed collection or by a
 * LocationRangeBinding key.
 */
package wmt.common.sensormodels;

import unnamed.Preconditions;

import wmt.common.framework.VersionNumber;

public final class TimestampRange
{

    public TimestampRange()
    {
        start = VersionNumber.NONE;
        end = VersionNumber.NONE;
    }

    public final void setEnd(VersionNumber end)
    {
        Preconditions.checkNoNulls(end);
        this.end = end;
    }

    public final void setStart(VersionNumber start)
    {
        Preconditions.checkNoNulls(start);
        this.start = start;
    }

    public final VersionNumber getEnd()
    {
        return end;
    }

    public final VersionNumber getStart()
    {
        return start;
    }

    /** The version in use: the range's start. */
    public final VersionNumber getVersion()
    {
        return start;
    }

    public final boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        TimestampRange other = (TimestampRange)o;
        // The end is compared first; the order does not change the result.
        if(!end.equals(other.end))
            return false;
        return start.equals(other.start);
    }

    public final int hashCode()
    {
        // Hashes with multiplier 29: a start hash of 4 and an end hash of 5 give 4 * 29 + 5 = 121.
        int i = start.hashCode();
        i = i * 29 + end.hashCode();
        return i;
    }

    private VersionNumber start;
    private VersionNumber end;
}
