package wmt.common.gui.utilities;

import unnamed.Interval;

/**
 * The window of a chart's entries on show, and how it maps to pixels. Entries are numbered from 0
 * up to the total count; the range on show starts at x = 0 (its origin) and spreads over the width
 * of the chart canvas, so each entry is getScale() pixels wide. Renderers take it as their scale.
 */
public final class ChartViewport {
    private Interval range = new Interval(0, 0);
    private int totalCount;
    private int zoomLevel = 1;
    private int width;

    public Interval getRange() {
        return range;
    }

    public void setRange(Interval range) {
        this.range = range;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int count) {
        totalCount = count;
    }

    /** 1 when the whole history is on show, more when zoomed in. */
    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int level) {
        zoomLevel = level;
    }

    /** The chart canvas gives its width in pixels here as it is laid out. */
    public void setWidth(int pixels) {
        width = pixels;
    }

    public int getOrigin() {
        return range.getStart();
    }

    public int getVisibleEnd() {
        return range.getEnd() - 1;
    }

    /** Pixels per entry; 0 until there is both a width and a range. */
    public float getScale() {
        return range.getLength() > 0 ? (float) width / range.getLength() : 0;
    }

    public boolean isReady() {
        return getScale() > 0;
    }

    /** The entry under the x position (the origin while not ready). */
    public int indexAt(int x) {
        return isReady() ? getOrigin() + (int) Math.floor(x / getScale()) : getOrigin();
    }

    public float indexToX(float index) {
        return (index - getOrigin()) * getScale();
    }

    public int indexToScreenX(float index) {
        return Math.round(indexToX(index));
    }
}
