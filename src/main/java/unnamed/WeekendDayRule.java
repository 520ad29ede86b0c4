/*
 * Chart style that marks weeks: a boundary is Sunday at 00:00, each span lasts seven days, labels
 * show the short weekday and day of month, and both neighbouring styles are the wrapped inner one.
 */
package unnamed;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class WeekendDayRule implements ChartStyle {
    private static final DateFormat dayFormat =
        new SimpleDateFormat("EEE d");
    private ChartStyle inner;

    public WeekendDayRule(ChartStyle inner) {
        this.inner = inner;
    }

    public final boolean isBoundary(Calendar source) {
        // Seconds are not checked, so any time within the first minute of Sunday counts.
        return (source.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) &&
        (source.get(Calendar.HOUR_OF_DAY) == 0) &&
        (source.get(Calendar.MINUTE) == 0);
    }


    public final long getDuration() {
        // 86,400,000 ms per day times 7 is 604,800,000, which fits in int before widening to long.
        return 86400000 * 7;
    }


    public final ChartStyle getNext() {
        return this.inner;
    }


    public final ChartStyle getPrevious() {
        return this.inner;
    }


    public final String getLabel(Calendar date) {
        return CalendarFormatter.format(dayFormat, date);
    }


    public final Color getColor() {
        return new Color(0xC0C0FF);
    }
}
