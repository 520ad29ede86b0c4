package unnamed;

import javax.swing.Timer;

import wmt.common.framework.ConnectionManager;

public final class ActivityMonitor implements ProtectionControl
{
    
    /**
     * Swing timer that ticks every 100 ms on the event thread. It starts in the constructor and
     * nothing here stops it.
     */
    private final Timer timer = new Timer(100, new ActivityPollListener(
        this));
    
    /**
     * True while the status service is available
     */
    boolean active = true;
    
    /**
     * True if the first count changed on the last poll
     */
    boolean connected = false;
    
    /**
     * The first count seen on the last poll
     */
    int levelA = 0;
    
    /**
     * True if the second count changed on the last poll
     */
    boolean flagged;

    /**
     * The second count seen on the last poll
     */
    int levelB;

    /**
     * Listeners told when the state changes
     */
    final ListenerList listeners = new ListenerList();
    
    public ActivityMonitor()
    {
        // start polling
        timer.start();
    }
    
    public final boolean isFirst()
    {
        return this.active;
    }
    
    /**
     * Returns whether the first count changed on the last poll, not whether the service is
     * available.
     */
    public final boolean isActive()
    {
        return this.connected;
    }

    public final boolean isSecond()
    {
        return flagged;
    }
    
    public final void setListener(Callback listener)
    {
        // Each new listener goes to the front, so the newest is first in the list.
        this.listeners.add(0, listener);
    }
    
    /**
     * Reads the current status and notifies listeners if anything changed
     */
    static void poll(ActivityMonitor monitor)
    {
        boolean available;
        boolean firstChanged;
        boolean secondChanged;
        // Each count reads its own snapshot, so the two counts may come from different snapshots.
        // A null snapshot counts as 0.
        if (available = ConnectionManager.getInstance().isConnected())
        {
            TerminalConnection snapshot = ConnectionManager.getInstance().getConnection();
            int count = (snapshot == null) ? 0 : snapshot.getPendingCount();
            // Change is measured against the previous poll only. If the count goes from 3 to 5,
            // connected is true. If the next poll still reads 5, it is false again.
            firstChanged = count != monitor.levelA;
            monitor.levelA = count;
            TerminalConnection next = ConnectionManager.getInstance().getConnection();
            int nextCount = (next == null) ? 0 : next.getReadCount();
            secondChanged = nextCount != monitor.levelB;
            monitor.levelB = nextCount;
        }
        else
        {
            // Counts reset to 0 while unavailable, so any nonzero count after recovery reads as
            // changed.
            monitor.levelA = 0;
            firstChanged = false;
            monitor.levelB = 0;
            secondChanged = false;
        }
        // Listeners fire only when a flag flips. If counts change on two polls in a row, the flag
        // stays true and only one event is fired.
        if (monitor.active != available || monitor.connected != firstChanged
            || monitor.flagged != secondChanged)
        {
            monitor.active = available;
            monitor.connected = firstChanged;
            monitor.flagged = secondChanged;
            monitor.listeners.fire(new ListenerInvoker());
        }
    }
    
}
