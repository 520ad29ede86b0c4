/*
 * A model service that builds, once at construction, a label for every available time zone giving
 * its current GMT offset, and answers time queries from a DateAndTimeValueInterface source. Time
 * ticks, source changes and model changes each reset the index to 0 and notify model change
 * listeners. The service starts inactive.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import wmt.common.framework.ModelServiceBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DateAndTimeValueInterface;

/**
 * A time zone list model
 */
public final class TimeZoneListModel extends ModelServiceBase implements ModelChangeListener, TickListener
{
    private final DateAndTimeValueInterface timeSource;
    /**
     * One entry per available zone id, pairing the id with its offset label.
     */
    private StringPair zones[] = null;
    private ZonedDate currentTime = null;
    private int index = 0;


    public TimeZoneListModel(DateAndTimeValueInterface source, ServiceDescriptor descriptor)
    {
        super(descriptor);
        Preconditions.checkNotNull(source);

        timeSource = source;

         //initialize list of time zones
        String ids[] = TimeZone.getAvailableIDs();
        // One Calendar is reused for every zone; createZoneEntry switches its zone before reading
        // the offsets, so each offset, DST included, is for the current instant.
        Calendar cal = Calendar.getInstance();

         //create zone entries
        zones = new StringPair[ids.length];

        for(int i = 0; i < ids.length; i++)
        {
            zones[i] = createZoneEntry(cal, ids[i], TimeZone.getTimeZone(ids[i]));
        }

         //current time in the default time zone
        currentTime = new ZonedDate(GregorianCalendar.getInstance().getTime(), TimeZone.getDefault());
        addServiceDependencies(timeSource);
        setActive(false);
    }

    public final ZonedDate getCurrentTime()
    {
        return timeSource.getTimeModel();
    }

    public final ZonedDate getDefaultTime()
    {
        return timeSource.getTimeModel();
    }

    protected final void onTimeTick()
    {
        resetAndNotify();
    }

    private void resetAndNotify()
    {
        index = 0;
        notifyModelChangeListeners();
    }

    protected final void onSourceChanged()
    {
        resetAndNotify();
    }

    protected final void onModelChanged()
    {
        resetAndNotify();
    }

    private static StringPair createZoneEntry(Calendar cal, String timeZone,
                                               TimeZone zone)
    {
        cal.setTimeZone(zone);

         //get gmt offset in msecs (including dst)
        int offset = cal.get(Calendar.ZONE_OFFSET)
                        + cal.get(Calendar.DST_OFFSET);

         //format the gmt offset
        StringBuffer buffer = new StringBuffer("(GMT");

        // Negative offsets get their minus sign from the hour value appended below, so only
        // positive ones need an explicit plus.
        if (offset > 0)
        {
            buffer.append("+");
        }

        // A zone exactly at GMT prints as (GMT) with no hours.
        if (offset == 0)
        {
            buffer.append(")");
        }
        else
         //calculate hrs && mins from gmt
        {
            int mins = offset / 60000,
            hrs;

            if (mins < 0)
            {
                mins = -mins;
            }
            // Integer division truncates toward zero, so -12600000 ms gives -3 hours; the sign is
            // printed before hrs is made positive to take whole hours out of the minutes.
            hrs = offset / 3600000;
            buffer.append(hrs);
            buffer.append(":");

            if (hrs < 0)
            {
                hrs = -hrs;
            }
            // Leaves the minutes past the hour: 19800000 ms gives 330 minutes minus 5*60, so the
            // label is (GMT+5:30).
            mins -= hrs * 60;

            // Single-digit minutes get a leading zero and zero minutes print as 00, so 3600000 ms
            // gives (GMT+1:00).
            if (mins > 9)
            {
                buffer.append(mins);
                buffer.append(")");
            }
            else if (mins > 0 && mins < 10)
            {
                buffer.append("0");
                buffer.append(mins);
                buffer.append(")");
            }
            else
            {
                buffer.append("00)");
            }
        }

         //create StringPair for this zone
        return new StringPair(timeZone, buffer.toString());
    }
}
