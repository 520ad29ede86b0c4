/*
 * Holds a named long value with a display format and tells registered change listeners when
 * setNumber changes it. setObject and getObject exchange the value as a Long.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LongManagedObject implements FormattedNumber {
    private long value;
    private String name;
    private List listeners;
    private Format format;

    public LongManagedObject(String name) {
        this(name, 0L);
    }

    private LongManagedObject(String name, long l) {
        listeners = new ArrayList();
        format = new DecimalFormat();
        this.name = name;
        value = 0L;
    }

    public final void setNumber(long nval) {
        // Setting an equal value fires nothing, so listeners only hear of real changes.
        if (nval != value) {
            value = nval;
            LongManagedObject l = this;
            // One event, flagged true, is shared by every listener, in registration order.
            FlaggedEvent event = new FlaggedEvent(l, true);
            ChangeListener2 listener;
            for(Iterator iterator = l.listeners.iterator(); iterator.hasNext(); listener.onChange(event))
                listener = (ChangeListener2)iterator.next();

        }
    }

    public final long getNumber() {
        return value;
    }

    public final void addManagedObjectChangeListener(ChangeListener2 listener) {
        listeners.add(listener);
    }

    public final void removeManagedObjectChangeListener(ChangeListener2 listener) {
        listeners.remove(listener);
    }

    public final String stringValue() {
        // The default DecimalFormat formats the boxed value using the default locale's grouping.
        return format.format(getObject());
    }

    public final void setObject(Object object) {
        // Only a Long is accepted; any other type throws ClassCastException, and null throws
        // NullPointerException.
        setNumber(((Long)object).longValue());
    }

    public final String getName() {
        return name;
    }

    public final Object getObject() {
        return new Long(value);
    }

    public final void setFormat(Format format) {
        this.format = format;
    }

    public final Format getFormat() {
        return format;
    }
}
