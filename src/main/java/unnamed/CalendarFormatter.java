package unnamed;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Formats a calendar with a shared date format, in the calendar's own time zone.
 */
public final class CalendarFormatter {

    private CalendarFormatter() {
    }

    public static String format(DateFormat format, Calendar calendar) {
        DateFormat zoned = (DateFormat) format.clone();
        zoned.setTimeZone(calendar.getTimeZone());
        return zoned.format(calendar.getTime());
    }
}
