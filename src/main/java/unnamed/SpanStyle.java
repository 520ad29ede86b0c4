/*
 * Marks chart boundaries every given number of hours, at minute zero of an hour divisible by that
 * count, and labels them as hour and minute text. Each span lasts hours times 3,600,000 ms.
 * getNext returns null, and getPrevious gives back the coarser style passed to the constructor.
 */
package unnamed;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A chart style marking every few hours of the day, on the hour; the next coarser style is given.
 */
public final class SpanStyle implements ChartStyle {

    private static final DateFormat hourFormat = new SimpleDateFormat("HH:mm");
    private final int hours;
    private final ChartStyle previous;

    public SpanStyle(int hours, ChartStyle previous) {
        this.hours = hours;
        this.previous = previous;
    }

    public final boolean isBoundary(Calendar calendar) {
        // hours must not be zero; with 6, the times 00:00, 06:00, 12:00 and 18:00 match, 06:30
        // fails the minute test, and seconds are not checked.
        return calendar.get(Calendar.HOUR_OF_DAY) % hours == 0 && calendar.get(Calendar.MINUTE) == 0;
    }

    public final long getDuration() {
        // The long constant keeps the product in long arithmetic, e.g. 6 hours gives 21,600,000
        // ms.
        return hours * 3600000L;
    }

    public final ChartStyle getNext() {
        return null;
    }

    public final ChartStyle getPrevious() {
        return previous;
    }

    public final String getLabel(Calendar calendar) {
        return CalendarFormatter.format(hourFormat, calendar);
    }

    public final Color getColor() {
        return new Color(0xE0E0E0);
    }
}
