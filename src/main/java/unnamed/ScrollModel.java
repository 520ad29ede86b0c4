package unnamed;

/**
 * What the drag and wheel handlers move: the window of entries on show.
 */
interface ScrollModel {

    /** Shifts the window by delta entries, keeping its length. */
    void scrollBy(int delta);

    /** Zooms around the entry under x: factor is the part of the length taken off (negative widens). */
    void zoomAt(int x, float factor);
}
