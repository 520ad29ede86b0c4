package unnamed;

/** The activity monitor changed: the status bar's connection indicator shows it. */
final class SummaryChangeListener implements Callback {

    private final AlarmIndicatorPanel panel;

    SummaryChangeListener(AlarmIndicatorPanel panel) {
        this.panel = panel;
    }

    public void run() {
        AlarmIndicatorPanel.updateSummary(panel);
    }
}
