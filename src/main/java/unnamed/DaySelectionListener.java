package unnamed;

import java.util.Calendar;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A day chosen in the panel's day table becomes the calendar's day of the month; as with the month
 * and year boxes, a date chosen by hand stops the clock moving the day on.
 */
final class DaySelectionListener implements ListSelectionListener
{
    private final DateTimePanel owner;

    DaySelectionListener(DateTimePanel owner)
    {
        this.owner = owner;
    }

    public void valueChanged(ListSelectionEvent event)
    {
        if (event.getValueIsAdjusting())
            return;
        int day = DateTimePanel.getSelectedDay(owner);
        if (day > 0)
        {
            owner.calendar.set(Calendar.DAY_OF_MONTH, day);
            owner.ancestorHandler.setActive(false);
        }
    }
}
