package wmt.common.framework;

/**
 * The event OIDs a component type raises: two ranges, each from a first to a last OID.
 */
public final class EventOidRange {
    private final EventOID firstStart;
    private final EventOID firstEnd;
    private final EventOID secondStart;
    private final EventOID secondEnd;

    public EventOidRange(String firstStart, String firstEnd, String secondStart, String secondEnd) {
        this.firstStart = new EventOID(firstStart);
        this.firstEnd = new EventOID(firstEnd);
        this.secondStart = new EventOID(secondStart);
        this.secondEnd = new EventOID(secondEnd);
    }
}
