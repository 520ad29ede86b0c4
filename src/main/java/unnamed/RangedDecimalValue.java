/*
 * Named decimal setting with a fixed scale, an optional step and optional inclusive bounds, held
 * in a ManagedValueHolder and exchanged with a protocol object as a scaled integer. Values are
 * rounded to the step and set to the scale before any range check: half-up for values, ceiling for
 * the minimum and floor for the maximum. setValue rejects out-of-range input with
 * IllegalArgumentException. setDaBase instead repairs the holder and then throws DataList.
 * Registered listeners receive holder events plus a FlaggedEvent whenever a bound actually
 * changes.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.DataList;
import wmt.common.framework.TextReport;

public final class RangedDecimalValue implements DatabaseHolder {
    private final ManagedValueHolder value;
    private final ColumnInfo type;
    private final VersionNumber unit;
    /**
     * Number of decimal places, and also the power of ten between the stored integer and the
     * decimal value.
     */
    private final int scale;
    private final String name;

    private BigDecimal minimum;
    private BigDecimal maximum;

    /**
     * Null means no grid: values are only rescaled.
     */
    private BigDecimal step = null;

    private List listeners = new ArrayList();

    public RangedDecimalValue(String name, ColumnInfo type, VersionNumber unit, int scale, BigDecimal defaultValue) {
        this(name, type, unit, scale, defaultValue,  null, null, null);
    }

    public RangedDecimalValue(
            String name,
            ColumnInfo type,
            VersionNumber unit,
            int scale,
            BigDecimal defaultValue,
            BigDecimal step,
            BigDecimal min,
            BigDecimal max
    ) {
        this.name  = name;
        this.type  = type;
        this.unit  = unit;
        this.scale = scale;
        this.step  = step;

        // No listener is registered yet, so setting the bounds here notifies nobody.
        this.setMinimum(min);
        this.setMaximum(max);

        this.value = new ManagedValueHolder(this, BigDecimal.class,
                roundTo(defaultValue, BigDecimal.ROUND_HALF_UP));
    }

    public final void setDaBase(final ProtocolObject daBase) throws wmt.common.framework.DataList {
        assert daBase.getDefinition().equals(this.type);
        // An integer of 1234 at scale 2 becomes 12.34; no step rounding is applied on this path.
        BigDecimal value = new BigDecimal(BigInteger.valueOf(((IntegerValue)daBase).getValue()), this.scale);

        // If the committed value is in range, the holder reverts to it. Otherwise it is set to the
        // minimum when the input lies below it, or else to the maximum. Either way a DataList
        // naming the rejected and the resulting value is thrown, and the input is never committed.
        if (!this.isInRange(value)) {
            if (this.isInRange((BigDecimal) this.value.getCommittedValue())) {
                this.value.revert();
            } else {
                if (this.minimum != null && value.compareTo(this.minimum) < 0) {
                    this.value.setValue(this.minimum);
                } else {
                    this.value.setValue(this.maximum);
                }
            }

            throw new DataList(
                "Out of range",
                TextReport.changeMessage(this.name, this.createFormat().format(value), this.getValue().toString())
            );
        }
        this.value.setCommittedValue(value);
    }

    private boolean isInRange(BigDecimal value) {
        // Both bounds are inclusive, and a null bound means no limit on that side.
        if ((minimum == null || !(value.compareTo(minimum) < 0)) && (maximum == null || !(value.compareTo(maximum) > 0))) {
            return true;
        } else {
            return false;
        }
    }

    public final ProtocolObject getDaBase(final DatabaseContext context) {
        final IntegerValue result = new IntegerValue(context, this.type, this.unit);
        // Inverse of setDaBase: 12.34 at scale 2 becomes 1234.
        result.setIntValue(this.getValue().movePointRight(this.scale).intValue());
        return result;
    }

    public final String getName() {
        return this.name;
    }

    private void notifyListeners() {
        final FlaggedEvent event = new FlaggedEvent(this, false);

        // Iterates over a copy, so a listener may add or remove listeners during its callback.
        for (Iterator i = new ArrayList(this.listeners).iterator(); i.hasNext(); ((ChangeListener2) i.next()).onChange(event)) ;
    }


    /**
     * Registering with both the holder and the local list lets the listener see value changes and
     * bound changes.
     */
    public final void addManagedObjectChangeListener(final ChangeListener2 l) {
        this.value.addListener(l);
        this.listeners.add(l);
    }

    public final void removeManagedObjectChangeListener(final ChangeListener2 l) {
        this.value.removeListener(l);
        this.listeners.remove(l);
    }


    public final BigDecimal getValue() {
        return (BigDecimal)this.value.getValue();
    }

    public final void setValue(final BigDecimal value) {
        final BigDecimal normalized = this.roundTo(value, BigDecimal.ROUND_HALF_UP);
        // The check uses the rounded value: with step 0.5 and scale 1, 2.74 becomes 2.5 and passes
        // a maximum of 2.6.
        if (!this.isInRange(normalized)) {
            throw new IllegalArgumentException("Expected range: " + this.minimum + "-" + this.maximum + " got: " + normalized);
        }
        this.value.setValue(normalized);
    }

    /**
     * Without a step only setScale is applied, which throws ArithmeticException if digits would be
     * lost, for example 1.234 at scale 2. With a step, the value is divided to a whole multiple
     * using mode and multiplied back. With step 0.25 and scale 2, 1.3 gives 5.2, which rounds
     * half-up to 5 and becomes 1.25; ceiling gives 1.50 and floor gives 1.25.
     */
    private BigDecimal roundTo(BigDecimal value, int mode) {
        BigDecimal result;

        if (value == null) {
            result = null;
        } else if (this.step == null) {
            result = value.setScale(this.scale);
        } else {
            result = value.divide(this.step, 0, mode);
            result = result.multiply(this.step).setScale(this.scale);
        }
        return result;
    }

    public final BigDecimal getMinimum() {
        return this.minimum;
    }

    public final BigDecimal getMaximum() {
        return this.maximum;
    }

    public final void setReadOnly(final boolean flag) {
        this.value.setReadOnly(flag);
    }

    public final boolean isReadOnly() {
        return this.value.isReadOnly();
    }



    public final void wrote() {
        this.value.wrote();
    }

    public final String stringValue() {
        return this.getValue().toString();
    }

    public final Object getObject() {
        return this.getValue();
    }

    public final void setObject(final Object o) {
        this.setValue((BigDecimal) o);
    }

    public final String toString() {
        return this.name + "[" + this.unit + "]=" + this.value.getValue();
    }

    public final void setMinimum(BigDecimal minimum) {
        BigDecimal old = this.minimum;
        // The minimum rounds up and the maximum rounds down, so both bounds land on the step grid
        // inside the requested interval.
        this.minimum = this.roundTo(minimum, BigDecimal.ROUND_CEILING);
        // Listeners hear only of a numeric change, so 1.0 replaced by 1.00 notifies no one.
        if (valuesDiffer(old, this.minimum)) {
            this.notifyListeners();
        }
    }

    public final void setMaximum(BigDecimal maximum) {
        BigDecimal old = this.maximum;
        this.maximum = this.roundTo(maximum, BigDecimal.ROUND_FLOOR);
        if (valuesDiffer(old, this.maximum)) {
            this.notifyListeners();
        }
    }

    private static boolean valuesDiffer(BigDecimal a, BigDecimal b) {
        if (a == b) {
            return false;
        } else if (a == null || b == null) {
            return true;
        } else if (a.compareTo(b) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public final int getScale() {
        return this.scale;
    }

    public final BigDecimal getStep() {
        return this.step;
    }

    public final void setStep(BigDecimal theStep) {
        // The existing value and bounds are not re-rounded; only later calls to setValue,
        // setMinimum or setMaximum use the new step.
        this.step = theStep;
    }

    /**
     * Always prints exactly scale decimals: scale 2 gives the pattern "#0.##" with two fixed
     * fraction digits, so 3 prints as "3.00", while scale 0 gives "#0".
     */
    public final DecimalFormat createFormat() {
        final DecimalFormat f = new DecimalFormat();

        StringBuffer s = new StringBuffer("#0");

        if (this.scale > 0) {
            s.append('.');
            for (int i = 0; i < this.scale; ++i) {
                s.append('#');
            }
        }

        f.applyPattern(s.toString());
        f.setMaximumFractionDigits(this.scale);
        f.setMinimumFractionDigits(this.scale);

        return f;
    }
}
