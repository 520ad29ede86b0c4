package wmt.common.framework;

/**
 * One range of event OIDs of an EventOIDRange, from start to end inclusive.
 */
final class OIDRange {
    final EventOID start;
    final EventOID end;

    OIDRange(EventOIDRange owner, EventOID start, EventOID end) {
        this.start = start;
        this.end = end;
    }

    public boolean equals(Object o) {
        if (!(o instanceof OIDRange)) {
            return false;
        }
        OIDRange r = (OIDRange) o;
        return start.equals(r.start) && end.equals(r.end);
    }

    public int hashCode() {
        return 31 * start.hashCode() + end.hashCode();
    }
}
