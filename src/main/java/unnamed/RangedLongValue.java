/*
 * Holds a bounded long in a ManagedValueHolder and converts it to and from protocol NumericValue
 * objects. Values from the database enter through setDaBase and edits enter through setNumber;
 * both are checked against the inclusive bounds. getDaBase writes the current number back under
 * the stored definition and key. stringValue renders the number with a replaceable Format, which
 * is a DecimalFormat by default.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import java.text.DecimalFormat;
import java.text.Format;
import wmt.common.framework.DataList;
import wmt.common.framework.TextReport;

public final class RangedLongValue implements FormattedNumber, DatabaseHolder {
    private final ManagedValueHolder managed;
    private final String name;
    private final ColumnInfo definition;
    private final VersionNumber dataKey;
    private final long minValue;
    private final long maxValue;
    private Format formatter;

    public RangedLongValue(String name, ColumnInfo definition, VersionNumber dataKey) {
        // The public path sets the initial value to 0 and the bounds to Long.MIN_VALUE and
        // Long.MAX_VALUE, so every long passes the range checks.
        this(name, definition, dataKey, 0L);
    }

    private RangedLongValue(String name, ColumnInfo definition, VersionNumber dataKey, long initial) {
        this(name, definition, dataKey, 0L, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    private RangedLongValue(String name, ColumnInfo definition, VersionNumber dataKey, long initial, long minValue, long maxValue) {
        this.formatter = new DecimalFormat();
        this.name = name;
        this.definition = definition;
        this.dataKey = dataKey;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.managed = new ManagedValueHolder(this, Long.class, new Long(initial));
    }

    public final void setDaBase(ProtocolObject object) throws DataList {
        // The incoming object must carry this value's definition and be a NumericValue, or the
        // cast below throws ClassCastException.
        assert object.getDefinition().equals(this.definition);

        long value;
        if (!this.isInRange(value = ((NumericValue)object).getValue())) {
            // An out-of-range value marks the holder invalid and reports the name, the bad value
            // and the current number; for example, bounds 0 to 10 with 12 give 'Unknown (12)'.
            this.managed.markInvalid();
            TextReport failure = TextReport.changeMessage(this.name, new StringBuffer().append("Unknown (").append(value).append(")").toString(), Long.toString(this.getNumber()));
            throw new DataList("Decode error", failure);
        } else {
            this.managed.setFromDatabase(new Long(value));
        }
    }

    private boolean isInRange(long value) {
        // Both bounds are inclusive: for 0 to 10, -1 and 11 fail while 0 and 10 pass.
        return value < this.minValue ? false : value <= this.maxValue;
    }

    public final ProtocolObject getDaBase(DatabaseContext context) {
        NumericValue object = new NumericValue(context, this.definition, this.dataKey);
        object.setValue(this.getNumber());
        return object;
    }

    public final String getName() {
        return this.name;
    }

    public final void addManagedObjectChangeListener(ChangeListener2 listener) {
        this.managed.addListener(listener);
    }

    public final void removeManagedObjectChangeListener(ChangeListener2 listener) {
        this.managed.removeListener(listener);
    }

    public final long getNumber() {
        return ((Long) this.managed.getValue()).longValue();
    }

    public final void setNumber(long value) {
        if (!this.isInRange(value)) {
            // For bounds 0 to 10 and the value 11, the message reads 'Expected range: 0-10 got:
            // 11'.
            throw new IllegalArgumentException(new StringBuffer().append("Expected range: ").append(this.minValue).append("-").append(this.maxValue).append(" got: ").append(value).toString());
        } else {
            this.managed.setValue(new Long(value));
        }
    }

    public final void setReadOnly(boolean readOnly) {
        this.managed.setReadOnly(readOnly);
    }

    public final boolean isReadOnly() {
        return this.managed.isReadOnly();
    }

    public final void wrote() {
        this.managed.wrote();
    }

    public final String stringValue() {
        // With the default DecimalFormat, digits are grouped by the default locale, for example
        // 1234567 as 1,234,567 in English.
        return this.formatter.format(this.getObject());
    }

    public final Object getObject() {
        return new Long(this.getNumber());
    }

    public final void setObject(Object value) {
        // Only a Long is accepted: other types throw ClassCastException and null throws
        // NullPointerException.
        this.setNumber(((Long)value).longValue());
    }

    public final String toString() {
        return new StringBuffer().append(this.name).append("[").append(this.dataKey).append("]=").append(this.managed.getValue()).toString();
    }

    public final Format getFormat() {
        return this.formatter;
    }

    public final void setFormat(Format formatter) {
        this.formatter = formatter;
    }
}
