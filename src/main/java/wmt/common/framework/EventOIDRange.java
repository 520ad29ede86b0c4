/*
 * Holds two EventOID ranges, low and high, each built from a start string and an end string. Two
 * objects are equal when their range sets are equal.
 */
package wmt.common.framework;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.Preconditions;

public final class EventOIDRange {

    /**
     * Insertion order is kept, so toString lists the low range before the high one.
     */
    private Set ranges;

    public EventOIDRange(String startLow, String endLow, String startHi, String endHi) {
        ranges = new LinkedHashSet();
        Preconditions.checkNoNulls(startLow, endLow, startHi, endHi);
        addRange(new EventOID(startLow), new EventOID(endLow));
        addRange(new EventOID(startHi), new EventOID(endHi));
    }

    /**
     * Rejects a range whose start sorts after its end. An equal start and end is allowed.
     */
    private void addRange(EventOID start, EventOID end) {
        if(start.compareTo(end) > 0)
            throw new IllegalArgumentException();
        ranges.add(new OIDRange(this, start, end));
    }

    /**
     * Gives, for example, EventOIDRange [(a->b), (c->d)], with a comma only between ranges.
     */
    public final String toString() {
        String s = "";
        for(Iterator iterator = ranges.iterator(); iterator.hasNext();) {
            if(s.length() > 0)
                s = (new StringBuilder()).append(s).append(", ").toString();
            OIDRange range = (OIDRange)iterator.next();
            s = (new StringBuilder()).append(s).append("(").append(range.start.toString()).append("->").append(range.end.toString()).append(")").toString();
        }

        return (new StringBuilder()).append("EventOIDRange [").append(s).append("]").toString();
    }

    /**
     * Set.equals ignores order, so only the ranges themselves matter.
     */
    public final boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(!(obj instanceof EventOIDRange))
            return false;
        EventOIDRange range = (EventOIDRange)obj;
        return !ranges.equals(range.ranges) ? false : true;
    }

    public final int hashCode() {
        return ranges.hashCode();
    }
}
