package wmt.common.framework;

import unnamed.CalendarProvider;
import unnamed.ColorScale;
import unnamed.ItemSource;

/**
 * What a history graph or report shows: the items of a source (one a period), each at the time
 * the calendar provider gives it, drawn in the colour scale's colours.
 */
public final class TimeSeriesSource
{
    private final CalendarProvider calendars;
    private final ItemSource items;

    public TimeSeriesSource(CalendarProvider calendars, ItemSource items, ColorScale colors)
    {
        this.calendars = calendars;
        this.items = items;
    }
}
