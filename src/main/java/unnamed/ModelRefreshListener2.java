package unnamed;

import wmt.common.framework.ChangeListener2;

final class ModelRefreshListener2 implements ChangeListener2 {
    private TimerBinding owner;

    ModelRefreshListener2(TimerBinding owner) {
        this.owner = owner;
    }

    /**
     * Restarts the owner's timer on every event, whatever its flags.
     */
    public void onChange(FlaggedEvent event) {
        owner.restartTimer();
    }
}
