package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formats dates and times for display in a given pattern and time zone.
 */
public final class TimeFormat {

    public static final String DEFAULT = "dd-MMM-yyyy HH:mm:ss";

    private TimeFormat() {
    }

    /**
     * The date in the pattern, as a clock in the zone shows it; with local true the zone is the
     * user's own instead.
     */
    public static String format(Date date, String pattern, TimeZone zone, boolean local) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(local || zone == null ? TimeZone.getDefault() : zone);
        return format.format(date);
    }

    public static String format(String pattern, Calendar calendar) {
        return format(calendar.getTime(), pattern, calendar.getTimeZone(), false);
    }
}
