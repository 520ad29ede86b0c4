/*
 * A chart style with no periods: no time is a boundary, the duration is zero, there is no previous
 * or next style, and every label is empty. Only the colour carries a value.
 */
package unnamed;

import java.awt.Color;
import java.util.Calendar;

public final class EmptyDayPeriod
    implements ChartStyle
{

    public final boolean isBoundary(Calendar calendar)
    {
        return false;
    }

    public final long getDuration()
    {
        return 0L;
    }

    public final ChartStyle getNext()
    {
        return null;
    }

    public final ChartStyle getPrevious()
    {
        return null;
    }

    public final String getLabel(Calendar calendar)
    {
        return "";
    }

    public final Color getColor()
    {
        return new Color(10526880);
    }
}
