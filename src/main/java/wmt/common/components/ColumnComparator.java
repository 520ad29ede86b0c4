/*
 * Sorts SensorUnit events by one chosen field and direction, by default by time with the newest
 * first. setSortColumn checks the column, stores it with the direction and then fires changeEvent
 * to the listeners held in the ListenerList. compare reads both fields on each call, falls back to
 * time when two events tie and flips the sign of the result for descending order.
 */
package wmt.common.components;

import java.util.Comparator;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ListenerList;
import wmt.common.framework.UpdateListener;
import wmt.common.sensormodels.SensorUnit;

/**
 * Orders events by one of their fields: 0 state, 1 location, 2 severity, 3 notes, 4 time (the
 * first order, newest first), 5 name; ties keep time order. Its listeners hear each change.
 */
public final class ColumnComparator implements SensorComparator {

    private final ListenerList listeners = new ListenerList();
    private final AttributedEvent changeEvent;
    /**
     * Column 4 (time) with ascending false means a new comparator puts the newest events first.
     */
    private int sortColumn = 4;
    private boolean ascending = false;

    public ColumnComparator(String name) {
        changeEvent = new AttributedEvent(this, name);
    }

    public int getSortColumn() {
        return sortColumn;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setSortColumn(int column, boolean ascending) {
        // Only columns 0 to 5 are accepted; a bad column throws before any state changes or any
        // event is fired.
        if (column < 0 || column > 5)
            throw new IllegalArgumentException("sort column " + column);
        this.sortColumn = column;
        this.ascending = ascending;
        listeners.fire(changeEvent);
    }

    public void addModelChangeListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public void removeModelChangeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    public int compare(Object first, Object second) {
        SensorUnit a = (SensorUnit) first;
        SensorUnit b = (SensorUnit) second;
        int result = compareField(a, b, sortColumn);
        // A tie falls back to time, and the sign flip below applies to that tie-break too. For
        // example, two equal severities in descending order list the newer event first.
        if (result == 0)
            result = compareField(a, b, 4);
        return ascending ? result : -result;
    }

    private static int compareField(SensorUnit a, SensorUnit b, int field) {
        switch (field) {
            case 0:
                return a.getState().compareTo(b.getState());
            case 1:
                return a.getComponent().compareTo(b.getComponent());
            case 2:
                return a.getLevel().compareTo(b.getLevel());
            case 3:
                return String.valueOf(a.getSuffix()).compareTo(String.valueOf(b.getSuffix()));
            case 5:
                return a.getDisplayName().compareTo(b.getDisplayName());
            // Column 4 lands here and compares the dates of the events' configs.
            default:
                return a.getConfig().getDate().compareTo(b.getConfig().getDate());
        }
    }
}
