package wmt.common.framework;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * An instant together with the time zone it is shown in.
 */
public final class ZonedDate implements Cloneable {
    private final Date date;
    private final TimeZone zone;

    public ZonedDate(Date date, TimeZone zone) {
        this.date = new Date(date.getTime());
        this.zone = zone;
    }

    public ZonedDate(ZonedDate other) {
        this(other.date, other.zone);
    }

    /** The same instant shown in another zone. */
    public ZonedDate(ZonedDate other, TimeZone zone) {
        this(other.date, zone);
    }

    public Date getDate() {
        return new Date(date.getTime());
    }

    public Date getTime() {
        return getDate();
    }

    public Date getTimestamp() {
        return getDate();
    }

    /** The instant, as the period buckets key their date ranges by it. */
    public Date getId() {
        return getDate();
    }

    public long getMillis() {
        return date.getTime();
    }

    public TimeZone getTimeZone() {
        return zone;
    }

    /** Another instant in the same zone. */
    public ZonedDate withDate(Date newDate) {
        return new ZonedDate(newDate, zone);
    }

    public Calendar toCalendar() {
        Calendar c = Calendar.getInstance(zone);
        c.setTime(date);
        return c;
    }

    public Object clone() {
        return new ZonedDate(this);
    }

    public boolean equals(Object o) {
        return o instanceof ZonedDate && ((ZonedDate) o).date.equals(date) && ((ZonedDate) o).zone.equals(zone);
    }

    public int hashCode() {
        return date.hashCode() * 29 + zone.hashCode();
    }

    public String toString() {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm:ss (z)");
        f.setTimeZone(zone);
        return f.format(date);
    }
}
