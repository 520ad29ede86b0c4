/*
 * Holds one chart cursor's pointer index and selected range, and tells every ChangeListener when
 * either changes; getPosition returns the same range as getRange, and setRange and setPosition
 * both go through select.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * One cursor of a chart: the entry under the pointer and the selected range of entries
 * (Interval.NONE when nothing is selected). Listeners hear of every change.
 */
public final class CursorState {
    private int index = ChartCanvas.NO_INDEX;
    private Interval range = Interval.NONE;
    private final EventListenerList listeners = new EventListenerList();

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        // Setting the index it already has fires nothing, so listeners hear only of real moves.
        if (index != this.index) {
            this.index = index;
            fireChanged();
        }
    }

    public final Interval getRange() {
        return range;
    }

    public final Interval getPosition() {
        return range;
    }

    public final void select(Interval range) {
        // Ranges are compared with equals, so an equal new Interval fires nothing; the argument
        // must not be null, since equals is called on it.
        if (!range.equals(this.range)) {
            this.range = range;
            fireChanged();
        }
    }

    public final void setRange(Interval range) {
        select(range);
    }

    public final void setPosition(Interval range) {
        select(range);
    }

    public final void addChangeListener(ChangeListener listener) {
        listeners.add(ChangeListener.class, listener);
    }

    /**
     * One event object is built per change and handed to all listeners.
     */
    private void fireChanged() {
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : listeners.getListeners(ChangeListener.class)) {
            listener.stateChanged(event);
        }
    }
}
