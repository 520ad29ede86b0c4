/*
 * Periodic step that advances a time shown in a spinner by the real time elapsed since the owner's
 * last start time. It copies the resulting hour, minute, second and millisecond into a clone of
 * the owner's calendar. While the owner is running, it moves that clone on by a day when the day
 * of month rolls over. It then hands the clone to updateCalendar and resets the start time.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

final class TimeSyncTask
    implements Runnable
{
    private PollTimerTask owner;

    /**
     * Adds the milliseconds since startTime to the spinner time and copies fields 11 to 14
     * (Calendar HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND) into nextTime.
     */
    public final void run()
    {
        final Date previousTime = (Date)owner.owner.timeSpinner.getValue();
        final long currentTimeMillis = System.currentTimeMillis();
        final Calendar f = (Calendar)owner.owner.calendar.clone();
        final Calendar nextTime = (Calendar)owner.owner.calendar.clone();

        // Changes the spinner's Date object in place. For example, if startTime was 1000 ms ago,
        // the date moves forward 1000 ms.
        previousTime.setTime(previousTime.getTime() +
            currentTimeMillis - owner.startTime);

        f.setTime(previousTime);
        DateTimePanel.copyField(nextTime, f, 11);
        DateTimePanel.copyField(nextTime, f, 12);
        DateTimePanel.copyField(nextTime, f, 13);
        DateTimePanel.copyField(nextTime, f, 14);

        if (owner.running) {
            // Field 5 is Calendar.DATE. For example, 23:59:59.500 plus 1000 ms lands on the next
            // day of the month, so nextTime gains a day.
            if (f.get(5) != owner.owner.calendar.get(5)) {
                nextTime.add(5, 1);
            }
        }

        owner.owner.updateCalendar(nextTime);

        // Resetting the start time makes the next run add only the time elapsed since this one.
        owner.startTime = currentTimeMillis;
    }

    TimeSyncTask(
        PollTimerTask dateTimePollTimerTask)
    {
        this.owner = dateTimePollTimerTask;
    }
}
