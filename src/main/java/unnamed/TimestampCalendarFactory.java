package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

/**
 * Provides a calendar in a zero-offset time zone for a timeline position
 */
public final class TimestampCalendarFactory
    implements CalendarProvider
{
  public final Calendar getCalendar(ItemSource source, int i)
  {
    // The source must be a ScalarTimeline.
    ScalarTimeline timeline = (ScalarTimeline) source;
    // Position times resolution gives milliseconds since the epoch: i 3 with resolution 1000 gives
    // 3000 ms. The zero offset makes the fields read as UTC.
    GregorianCalendar calendar;
    (calendar =
     new GregorianCalendar(new
                           SimpleTimeZone(0, "RAW"))).
        setTimeInMillis(i *
        timeline.getIndex());
    return calendar;
  }
}
