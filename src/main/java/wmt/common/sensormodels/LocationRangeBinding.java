/*
 * Binds a physical location to a start TimestampRange and an end TimestampRange, with value
 * equality over all three fields. The constructor checks all three with Preconditions.checkNoNulls
 * before storing them.
 */
package wmt.common.sensormodels;

import unnamed.Preconditions;

import wmt.common.framework.PhysicalLocation;

public final class LocationRangeBinding
{

    public LocationRangeBinding(PhysicalLocation physicalLocation, TimestampRange startTimestampRange, TimestampRange endTimestampRange)
    {
        Preconditions.checkNoNulls(physicalLocation, startTimestampRange, endTimestampRange);
        location = physicalLocation;
        startRange = startTimestampRange;
        endRange = endTimestampRange;
    }

    public final PhysicalLocation getLocation()
    {
        return location;
    }

    public final TimestampRange getStartRange()
    {
        return startRange;
    }

    public final TimestampRange getEndRange()
    {
        return endRange;
    }

    public final boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        LocationRangeBinding other = (LocationRangeBinding)o;
        // The ranges are compared before the location; the order does not change the result.
        if(!startRange.equals(other.startRange))
            return false;
        if(!endRange.equals(other.endRange))
            return false;
        return location.equals(other.location);
    }

    public final int hashCode()
    {
        // Mixes the three hashes with multiplier 29: hashes 1, 2 and 3 give (1 * 29 + 2) * 29 + 3
        // = 902. TimestampRange is mutable, so changing a bound range after this binding is stored
        // as a hash key changes this value.
        int i = location.hashCode();
        i = i * 29 + startRange.hashCode();
        i = i * 29 + endRange.hashCode();
        return i;
    }

    private PhysicalLocation location;
    private TimestampRange startRange;
    private TimestampRange endRange;
}
