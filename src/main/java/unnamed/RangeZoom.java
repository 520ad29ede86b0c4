package unnamed;

/**
 * Zooms a range of entries around one entry, which keeps its place in the window.
 */
final class RangeZoom {

    private RangeZoom() {
    }

    /**
     * factor is the part of the length taken off: 0.1 on [0, 100) around 50 gives [5, 95); a
     * negative factor widens the range.
     */
    static Interval zoom(Interval range, int index, float factor) {
        float keep = 1.0F - factor;
        int start = index - Math.round((index - range.getStart()) * keep);
        int end = index + Math.round((range.getEnd() - index) * keep);
        return new Interval(start, end);
    }
}
