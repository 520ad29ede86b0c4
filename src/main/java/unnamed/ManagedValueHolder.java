package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ChangeListener2;

/**
 * The value of a managed setting: the committed value (last read from or written to the terminal)
 * and the current value, which edits change until they are written or reverted. Listeners get a
 * FlaggedEvent from the owner, flagged when the current value changed.
 */
public final class ManagedValueHolder {
    private final Object owner;
    private final Class type;
    private Object committed;
    private Object value;
    private Object defaultValue;
    private boolean valid = true;
    private boolean readOnly;
    private final List listeners = new ArrayList();

    public ManagedValueHolder(Object owner, Class type, Object initial) {
        this.owner = owner;
        this.type = type;
        this.committed = this.value = this.defaultValue = check(initial);
    }

    private Object check(Object v) {
        if (v != null && !type.isInstance(v))
            throw new ClassCastException(v.getClass().getName() + " is no " + type.getName());
        return v;
    }

    public Object getValue() {
        return value;
    }

    public Object get() {
        return value;
    }

    public Object getCommittedValue() {
        return committed;
    }

    public Object getDefault() {
        return defaultValue;
    }

    public void setDefault(Object v) {
        defaultValue = check(v);
    }

    public boolean isValid() {
        return valid;
    }

    /** An edit: changes the current value only. */
    public void setValue(Object v) {
        change(check(v), committed);
    }

    public void set(Object v) {
        setValue(v);
    }

    /** Parses text to the held type, then sets it as an edit. */
    public void parse(String text) {
        Object v;
        if (type == String.class)
            v = text;
        else if (type == byte[].class)
            v = text.getBytes();
        else if (type == Integer.class)
            v = Integer.valueOf(text.trim());
        else if (type == Long.class)
            v = Long.valueOf(text.trim());
        else if (type == BigDecimal.class)
            v = new BigDecimal(text.trim());
        else
            throw new IllegalArgumentException("Cannot parse a " + type.getName());
        setValue(v);
    }

    /** A value read from the terminal: becomes both committed and current, and valid. */
    public void loadValue(Object v) {
        valid = true;
        change(check(v), v);
    }

    public void update(Object v) {
        loadValue(v);
    }

    public void assign(Object v) {
        loadValue(v);
    }

    public void setFromDatabase(Object v) {
        loadValue(v);
    }

    public void setBaseValue(Object v) {
        loadValue(v);
    }

    public void setCommittedValue(Object v) {
        loadValue(v);
    }

    /** The terminal gave no usable value: back to the default, and marked invalid. */
    public void clear() {
        valid = false;
        change(defaultValue, defaultValue);
    }

    public void clearValue() {
        clear();
    }

    /** Marks the value invalid and keeps it. */
    public void invalidate() {
        valid = false;
        fire(false);
    }

    public void markInvalid() {
        invalidate();
    }

    /** The current value was written to the terminal, so it is now the committed one. */
    public void wrote() {
        committed = value;
        fire(false);
    }

    public void markWritten() {
        wrote();
    }

    public void commit() {
        wrote();
    }

    /** Drops the edits: the current value goes back to the committed one. */
    public void revert() {
        change(committed, committed);
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        if (this.readOnly != readOnly) {
            this.readOnly = readOnly;
            fire(false);
        }
    }

    public synchronized void addListener(ChangeListener2 l) {
        listeners.add(l);
    }

    public synchronized void removeListener(ChangeListener2 l) {
        listeners.remove(l);
    }

    private void change(Object v, Object newCommitted) {
        boolean changed = !equal(v, value);
        value = v;
        committed = newCommitted;
        fire(changed);
    }

    private static boolean equal(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[])
            return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        return a == null ? b == null : a.equals(b);
    }

    private void fire(boolean changed) {
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        FlaggedEvent event = new FlaggedEvent(owner, changed);
        for (int i = 0; i < copy.length; i++)
            ((ChangeListener2) copy[i]).onChange(event);
    }
}
