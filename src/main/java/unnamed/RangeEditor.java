package unnamed;

/**
 * Edits one cursor range of a time range panel: ranges are clipped to the panel's items, so
 * Integer.MIN_VALUE and MAX_VALUE stand for the first and past the last item.
 */
final class RangeEditor
{
    private final TimeRangePanel panel;
    private final CursorState state;

    RangeEditor(TimeRangePanel panel, CursorState state) {
        this.panel = panel;
        this.state = state;
    }

    final CursorState getState() {
        return state;
    }

    /** Selects the items from start up to, not including, end. */
    final void setRange(int start, int end) {
        int count = panel.getModel().getCount();
        state.select(new Interval(Math.max(0, start), Math.min(count, end)));
    }

    final void selectAll() {
        setRange(0, Integer.MAX_VALUE);
    }
}
