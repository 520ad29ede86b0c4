package unnamed;

final class ModelRefreshListener2 implements ChangeListener2 {
    private TimerBinding owner;

    ModelRefreshListener2(TimerBinding owner) {
        this.owner = owner;
    }

    /**
     * Restarts the owner's timer on every event, whatever its flags.
     */
    public void onEvent(FlaggedEvent event) {
        owner.restartTimer();
    }
}
