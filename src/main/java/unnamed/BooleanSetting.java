/*
 * Keeps an on/off terminal setting in a managed Boolean holder and maps it to and from an
 * IntegerValue. setDaBase loads the terminal's integer, getDaBase builds one from the current
 * value, and the other members hand listeners, the read-only flag and the write notice to the
 * holder. The three-argument constructor starts the setting off, writable and defaulting to off.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * An on/off setting of the terminal, sent as an integer: 1 for on, 2 for off.
 */
public final class BooleanSetting implements DatabaseHolder {
    private final String name;
    private final ColumnInfo column;
    private final VersionNumber instance;
    private final ManagedValueHolder value;

    public BooleanSetting(String name, ColumnInfo column, VersionNumber instance) {
        this(name, column, instance, false, false, false);
    }

    /** defaultValue is what the setting falls back to when the terminal gives no usable value. */
    public BooleanSetting(String name, ColumnInfo column, VersionNumber instance, boolean initial, boolean readOnly,
            boolean defaultValue) {
        this.name = name;
        this.column = column;
        this.instance = instance;
        // The holder is built around the default, and then loadValue puts the initial value in, so
        // the initial and default values can differ.
        this.value = new ManagedValueHolder(this, Boolean.class, Boolean.valueOf(defaultValue));
        this.value.loadValue(Boolean.valueOf(initial));
        this.value.setReadOnly(readOnly);
    }

    public boolean getValue() {
        return ((Boolean) value.getValue()).booleanValue();
    }

    public void setValue(boolean on) {
        value.setValue(Boolean.valueOf(on));
    }

    public boolean isEnabled() {
        return getValue();
    }

    public void setEnabled(boolean on) {
        setValue(on);
    }

    public void setDaBase(ProtocolObject object) {
        // Only 1 reads as on; 2 and any other code, such as 0 or 3, load as off. The object must
        // be an IntegerValue.
        value.loadValue(Boolean.valueOf(((IntegerValue) object).getValue() == 1));
    }

    public ProtocolObject getDaBase(DatabaseContext context) {
        IntegerValue v = new IntegerValue(context, column, instance);
        // On is sent as 1 and off as 2, so a setting that was read as 0 is written back as 2.
        v.setValue(getValue() ? 1 : 2);
        return v;
    }

    public void setReadOnly(boolean readOnly) {
        value.setReadOnly(readOnly);
    }

    public boolean isReadOnly() {
        return value.isReadOnly();
    }

    public void wrote() {
        value.wrote();
    }

    public void addManagedObjectChangeListener(ChangeListener2 listener) {
        value.addListener(listener);
    }

    public void removeManagedObjectChangeListener(ChangeListener2 listener) {
        value.removeListener(listener);
    }

    public String stringValue() {
        return String.valueOf(getValue());
    }

    public Object getObject() {
        return value.getValue();
    }

    public void setObject(Object v) {
        // The value must be a Boolean; a null fails with a NullPointerException when it is
        // unboxed.
        setValue(((Boolean) v).booleanValue());
    }

    public String getName() {
        return name;
    }

    public String toString() {
        // Gives the name, the instance and the value, for example name[instance]=true.
        return name + "[" + instance + "]=" + getValue();
    }
}
