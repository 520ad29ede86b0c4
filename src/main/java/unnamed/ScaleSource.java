package unnamed;

/**
 * Scrolls and zooms a time range panel for its drag handler; each move refreshes sooner.
 */
final class ScaleSource implements ScrollModel {
    private final TimeRangePanel panel;

    ScaleSource(TimeRangePanel panel) {
        this.panel = panel;
    }

    public final void scrollBy(int delta) {
        TimeRangePanel.markScrolling(panel);
        TimeRangePanel.scrollBy(panel, delta);
    }

    public final void zoomAt(int x, float factor) {
        TimeRangePanel.markScrolling(panel);
        TimeRangePanel.zoomAt(panel, x, factor);
    }
}
