package unnamed;

/**
 * Tells the owning panel to refresh when an event arrives
 */
final class TimeOfDayListener implements ModelEventListener {
    /**
     * panel being refreshed
     */
    private RingWrapPanel owner;

    /**
     * Constructor
     *
     * @param owner panel being refreshed
     */
    TimeOfDayListener(RingWrapPanel owner) {
        this.owner = owner;
    }

    /**
     * Accepts an event and refreshes the owning panel
     *
     * @param e event object
     */
    public final void onEvent(ObjectEvent e) {

        // The event's contents are ignored. Every event, whatever its source, triggers the same
        // refresh through timeOfDayChanged.
        RingWrapPanel.timeOfDayChanged(this.owner);
    }

}
