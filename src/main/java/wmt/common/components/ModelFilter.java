/*
 * Base for sensor-unit filters. Subclasses decide acceptance one unit at a time, and filter
 * applies that test across a whole list. Registered listeners receive the one event built at
 * construction each time a subclass calls fireModelChanged, so every notification reuses the same
 * event object.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ListenerList;
import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;
import wmt.common.sensormodels.SensorUnit;

public abstract class ModelFilter implements SensorFilter {

    private ListenerList listeners;
    private final AttributedEvent changeEvent;

    public ModelFilter(String name) {
        // The name goes into the shared change event, so a null is refused before anything is
        // built.
        if (name == null) {
            throw new NullPointerException();
        }

        this.listeners = new ListenerList();
        this.changeEvent = new AttributedEvent(this, name);
    }

    public final void addModelChangeListener(final UpdateListener listener) {
        this.listeners.add(listener);
    }

    public final void removeModelChangeListener(final UpdateListener listener) {
        this.listeners.remove(listener);
    }

    protected final void fireModelChanged() {
        this.listeners.fire(this.changeEvent);
    }

    public abstract boolean accepts(final SensorUnit unit);

    /**
     * Selects the units this filter accepts.
     *
     * @param units The units to filter.
     * @return A new list holding the accepted units of the source list.
     */
    public final List filter(List units) {
        // The source list is only read. Each element is cast to SensorUnit, so any other type
        // throws ClassCastException. Accepted units keep their relative order in the new list.
        Iterator iterator = units.listIterator();
        List filt = new ArrayList();
        while (iterator.hasNext()) {
            SensorUnit unit;
            if (accepts((unit = (SensorUnit) iterator.next()))) {
                filt.add(unit);
            }
        }

        return filt;
    }
}
