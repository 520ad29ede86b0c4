package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ChangeListener2;

/**
 * A decimal value in a range, shown with a fixed scale and moved in steps. Listeners hear of
 * every change through fireStateChanged.
 */
public abstract class DecimalModel {
    protected BigDecimal minimum = BigDecimal.ZERO;
    protected BigDecimal maximum = BigDecimal.ZERO;
    protected BigDecimal current = BigDecimal.ZERO;
    private BigDecimal step = BigDecimal.ONE;
    private int scale;
    private boolean stepMode;
    private final List listeners = new ArrayList();
    private String unit;

    /** Sets range, step and scale, then puts the value in range. */
    protected final void configure(BigDecimal min, BigDecimal max, BigDecimal step, int scale, boolean stepMode) {
        this.minimum = min;
        this.maximum = max;
        this.step = step;
        this.scale = scale;
        this.stepMode = stepMode;
        current = current.max(min).min(max);
        fireStateChanged();
    }

    public final BigDecimal getMinimum() {
        return minimum;
    }

    public final BigDecimal getMaximum() {
        return maximum;
    }

    public final BigDecimal getStep() {
        return step;
    }

    public final int getScale() {
        return scale;
    }

    public final boolean isStepMode() {
        return stepMode;
    }

    /** Sets the step and the scale. */
    public void setValueWithScale(BigDecimal step, int scale) {
        this.step = step;
        this.scale = scale;
        fireStateChanged();
    }

    public final BigDecimal getValue() {
        return current;
    }

    public final BigDecimal getCurrentValue() {
        return current;
    }

    /** Stores the value, rounded to the scale, with no range check. */
    public void setCheckedValue(BigDecimal value) {
        current = value.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public final void setValue(BigDecimal value) {
        setCheckedValue(value);
        fireStateChanged();
    }

    /** Rounds to the scale with the given rounding mode. */
    public BigDecimal coerce(BigDecimal value, int roundingMode) {
        return value.setScale(scale, roundingMode);
    }

    protected boolean isBelowMinimum(BigDecimal value) {
        return value.compareTo(minimum) < 0;
    }

    protected boolean isAboveMaximum(BigDecimal value) {
        return value.compareTo(maximum) > 0;
    }

    public final boolean isValid() {
        return !isBelowMinimum(current) && !isAboveMaximum(current);
    }

    /** A format that shows scale decimal places. */
    public final DecimalFormat getFormat() {
        DecimalFormat f = new DecimalFormat();
        f.setMinimumFractionDigits(scale);
        f.setMaximumFractionDigits(scale);
        f.setGroupingUsed(false);
        return f;
    }

    public final synchronized void addManagedObjectChangeListener(ChangeListener2 l) {
        listeners.add(l);
    }

    public final synchronized void removeManagedObjectChangeListener(ChangeListener2 l) {
        listeners.remove(l);
    }

    protected final void fireStateChanged() {
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        FlaggedEvent e = new FlaggedEvent(this, true);
        for (int i = 0; i < copy.length; i++)
            ((ChangeListener2) copy[i]).onChange(e);
    }

    /** The unit the value is counted in (such as "feet"); none when null. */
    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public String toString() {
        return current + (unit == null ? "" : " " + unit) + " [" + minimum + ".." + maximum + " step " + step + "]";
    }
}
