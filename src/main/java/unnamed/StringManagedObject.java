package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * A text setting of the terminal, sent as a string attribute.
 */
public final class StringManagedObject implements DatabaseHolder {
    private final String name;
    private final ColumnInfo column;
    private final VersionNumber instance;
    private final ManagedValueHolder value = new ManagedValueHolder(this, String.class, "");

    public StringManagedObject(String name, ColumnInfo column, VersionNumber instance) {
        this(name, column, instance, false);
    }

    public StringManagedObject(String name, ColumnInfo column, VersionNumber instance, boolean readOnly) {
        this.name = name;
        this.column = column;
        this.instance = instance;
        value.setReadOnly(readOnly);
    }

    public String getValue() {
        return (String) value.getValue();
    }

    public void setValue(String text) {
        value.setValue(text);
    }

    /** Shows the text without making it an edit to send. */
    public void setText(String text) {
        value.loadValue(text);
    }

    public void setDaBase(ProtocolObject object) {
        value.loadValue(((StringAttribute) object).getStringValue());
    }

    public ProtocolObject getDaBase(DatabaseContext context) {
        StringAttribute a = new StringAttribute(context, column, instance);
        a.setStringValue(getValue());
        return a;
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
        return getValue();
    }

    public Object getObject() {
        return getValue();
    }

    public void setObject(Object v) {
        setValue((String) v);
    }

    public String getName() {
        return name;
    }
}
