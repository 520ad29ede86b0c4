/*
 * Restarts the owning TimerBinding's timer on every change event, whatever the event carries.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

final class TimerRestartListener implements ChangeListener2 {
    private TimerBinding owner;

    TimerRestartListener(TimerBinding owner) {
        this.owner = owner;
    }

    public void onChange(FlaggedEvent event) {
        owner.restartTimer();
    }
}
