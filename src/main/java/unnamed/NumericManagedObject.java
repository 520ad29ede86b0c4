/*
 * Keeps an int under a fixed name and reports changes to registered ChangeListener2 listeners.
 * setValue is the only place the value changes, and setObject goes through it, so each real change
 * fires exactly one event and an unchanged write fires none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ChangeListener2;

/**
 * A named number kept in the client only; listeners hear when it changes.
 */
public final class NumericManagedObject implements ManagedValue {
    private final String name;
    private int value;
    private final List listeners = new ArrayList();

    public NumericManagedObject(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // An equal value returns before any event. The field starts at zero, so setValue(0) on a
        // new object tells no one.
        if (value == this.value)
            return;
        this.value = value;
        FlaggedEvent e = new FlaggedEvent(this, true);
        // Listeners are copied first, so one that adds or removes a listener inside onChange does
        // not disturb this loop.
        Object[] copy = listeners.toArray();
        for (int i = 0; i < copy.length; i++)
            ((ChangeListener2) copy[i]).onChange(e);
    }

    public void addManagedObjectChangeListener(ChangeListener2 listener) {
        listeners.add(listener);
    }

    public void removeManagedObjectChangeListener(ChangeListener2 listener) {
        listeners.remove(listener);
    }

    public String stringValue() {
        return Integer.toString(value);
    }

    public Object getObject() {
        return Integer.valueOf(value);
    }

    public void setObject(Object v) {
        // Any Number is narrowed with intValue, so a Long above the int range wraps. Anything that
        // is not a Number throws ClassCastException.
        setValue(((Number) v).intValue());
    }

    public String getName() {
        return name;
    }
}
