package unnamed;

import java.awt.EventQueue;
import java.util.TimerTask;

final class PollTimerTask extends TimerTask
{

    public final void stop(boolean flag)
    {
        // Only clears the running flag; the argument is ignored and the task stays scheduled.
        running = false;
    }

    /** Choosing a date by hand stops the clock from moving the day on (TimeSyncTask reads running). */
    final void setActive(boolean active)
    {
        running = active;
    }

    public final void run()
    {
        // The first run only records the start time; later runs hand the work to the Swing event
        // thread.
        if(startTime == 0L)
        {
            startTime = System.currentTimeMillis();
            return;
        } else
        {
            EventQueue.invokeLater(new TimeSyncTask(this));
            return;
        }
    }

    PollTimerTask(DateTimePanel datetimepanel)
    {
        super();
        startTime = 0L;
        running = true;
        owner = datetimepanel;
    }

    long startTime;
    boolean running;
    final DateTimePanel owner;
}
