package unnamed;

final class ServiceFailureListener implements ModelEventListener {
    ServiceFailureListener(TimeOfDayPanel panel) {
        this.panel = panel;
    }

    /**
     * Every validated spinner edit is committed to the first source, whatever the event holds.
     */
    public final void onEvent(ObjectEvent event) {
        TimeOfDayPanel.commitTime(panel);
    }

    private TimeOfDayPanel panel;
}
