/*
 * Keeps a yes/no setting in a ManagedValueHolder that starts at false and converts it to and from
 * the terminal's integer column. setDaBase loads a value read from the terminal as committed.
 * setSelected or setObject makes an edit, getDaBase builds the value to write, and wrote then
 * commits the edit. Listeners and the read-only flag go straight to the holder.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * A yes/no value; one made with a column is read from the terminal as 1 (yes) or 2 (no).
 */
public final class ManagedBoolean implements MuteObject, DatabaseHolder {
    private final String name;
    private final ColumnInfo column;
    private final VersionNumber instance;
    private final ManagedValueHolder value = new ManagedValueHolder(this, Boolean.class, Boolean.FALSE);

    public ManagedBoolean() {
        this("", null, null);
    }

    public ManagedBoolean(String name, ColumnInfo column, VersionNumber instance) {
        this.name = name;
        this.column = column;
        this.instance = instance;
    }

    public boolean getBoolean() {
        return ((Boolean) value.getValue()).booleanValue();
    }

    public boolean isEnabled() {
        return getBoolean();
    }

    /** As a mute flag (PowerModel's state): yes is muted. */
    public boolean isMuted() {
        return getBoolean();
    }

    public void setSelected(boolean selected) {
        value.setValue(Boolean.valueOf(selected));
    }

    public void setDaBase(ProtocolObject object) {
        // Only 1 reads as yes, and 0, 2 or any other number reads as no; the object must be an
        // IntegerValue or the cast throws.
        value.loadValue(Boolean.valueOf(((IntegerValue) object).getValue() == 1));
    }

    public ProtocolObject getDaBase(DatabaseContext context) {
        IntegerValue v = new IntegerValue(context, column, instance);
        // Yes is written as 1 and no as 2, never as 0.
        v.setValue(getBoolean() ? 1 : 2);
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
        return String.valueOf(getBoolean());
    }

    public Object getObject() {
        return value.getValue();
    }

    public void setObject(Object v) {
        // A non-Boolean object throws ClassCastException, and null throws NullPointerException.
        setSelected(((Boolean) v).booleanValue());
    }

    public String getName() {
        return name;
    }
}
