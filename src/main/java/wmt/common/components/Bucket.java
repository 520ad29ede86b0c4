package wmt.common.components;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.ZonedDate;

/**
 * The data of one period, from its start to its end, by data kind and role.
 */
public final class Bucket implements ItemComponent, unnamed.TimedItem {
    private final ZonedDate start;
    private final ZonedDate end;
    private final Map values = new HashMap();

    public Bucket(ZonedDate start, ZonedDate end) {
        this.start = start;
        this.end = end;
    }

    public ZonedDate getStart() {
        return start;
    }

    public ZonedDate getEnd() {
        return end;
    }

    public ZonedDate getTimestamp() {
        return start;
    }

    /** The period's length in milliseconds. */
    public long getDuration() {
        return end.getTime().getTime() - start.getTime().getTime();
    }

    public Object getProperty(Object key) {
        return get((PeriodDataDesc) key);
    }

    public synchronized void put(PeriodDataDesc key, Object value) {
        values.put(key, value);
    }

    /** The value of the kind, null when the period has none. */
    public synchronized Object get(PeriodDataDesc key) {
        return values.get(key);
    }

    /**
     * The number of the period's events, of which its configuration and software changes are a
     * part (0 when it has no event list).
     */
    public synchronized int getSize() {
        ListValue events = (ListValue) values.get(new PeriodDataDesc(PeriodDataType.EVENTS, SwitchRole.NONE));
        return events == null ? 0 : events.getList().size();
    }
}
