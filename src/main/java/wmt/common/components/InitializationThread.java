/*
 * Background thread that registers the monitor's init guard and clears its initializing flag. It
 * resets the display to the initial state if the status is ready, then updates the display with
 * the current state and status.
 */
package wmt.common.components;

import unnamed.CloseGuard;

final class InitializationThread extends Thread
{
    InitializationThread(ModemStateMonitor parent, String title)
    {
        super(title);
        owner = parent;
    }

    public final void run()
    {
        CloseGuard.register(ModemStateMonitor.INIT_GUARD);
        ModemStateMonitor.setInitializing(owner, false);
        if (owner.getStatus().isReady())
            owner.display.reset(owner.initialState);
        owner.display.update(owner.getDisplayState(), owner.getStatus());
    }

    private ModemStateMonitor owner;
}
