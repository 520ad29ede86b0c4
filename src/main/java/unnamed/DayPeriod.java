/*
 * Describes one-day chart periods. A boundary falls at each midnight and each period lasts one
 * day. Labels show the weekday and day of month when labelling is on. The previous and next styles
 * given by the caller link it into a chain of chart styles.
 */
package unnamed;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DayPeriod
    implements ChartStyle
{

    /**
     * The pattern "EEE d" gives an abbreviated weekday and the day of month, for example "Mon 5",
     * in the default locale.
     */
    private static final DateFormat dayFormat = new SimpleDateFormat("EEE d");
    private ChartStyle previous;
    private ChartStyle next;
    private final boolean labelled;

    public DayPeriod(boolean isLabelled, ChartStyle previousStyle, ChartStyle nextStyle)
    {
        labelled = isLabelled;
        previous = previousStyle;
        next = nextStyle;
    }

    public final boolean isBoundary(Calendar calendar)
    {
        // Any time at 00:00 counts, whatever
        // the seconds.
        if(calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0)
            return true;
        else
            return false;
    }

    public final long getDuration()
    {
        // 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms, one day.
        return 86400000L;
    }

    public final ChartStyle getNext()
    {
        return next;
    }

    public final ChartStyle getPrevious()
    {
        return previous;
    }

    public final String getLabel(Calendar calendar)
    {
        // Unlabelled periods give an empty string, not null.
        if(!labelled)
            return "";
        else
            return CalendarFormatter.format(dayFormat, calendar);
    }

    public final Color getColor()
    {
        return new Color(12632256);
    }
}
