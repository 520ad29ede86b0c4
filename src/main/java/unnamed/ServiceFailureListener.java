package unnamed;

final class ServiceFailureListener implements ModelEventListener {
    ServiceFailureListener(TimeOfDayPanel panel) {
        this.panel = panel;
    }

    /**
     * Every source event is reported as a load failure, whatever the event holds.
     */
    public final void onEvent(ObjectEvent event) {
        TimeOfDayPanel.reportLoadFailure(panel);
    }

    private TimeOfDayPanel panel;
}
