/*
 * Decimal value model that keeps a minimum, a maximum and a current value in order and rolls back
 * out-of-range assignments. In the plain mode, a new bound is rounded inward through the parent's
 * coerce. In fixed-scale mode, values are snapped onto the step grid that starts at the minimum,
 * and the parent's step model is turned off.
 */
package unnamed;

import java.math.BigDecimal;

public final class BoundedDecimalModel
    extends DecimalModel {

  private final boolean fixedScale;

  public BoundedDecimalModel(BigDecimal min, BigDecimal max,
                             BigDecimal value, int sc, boolean stepModel) {
    this(min,max,value,sc,stepModel,false);
  }

  public BoundedDecimalModel(BigDecimal min, BigDecimal max,
                             BigDecimal value, int sc, boolean stepModel,
                             boolean scaleModel) {
    // Must be set before configure runs, because configure can reach coerce and isBelowMinimum,
    // which branch on this flag.
    this.fixedScale = scaleModel;
    if (min.compareTo(max) > 0) {
      throw new IllegalArgumentException("minimum > maximum");
    }
    // Places the current value at the minimum through the parent setter, so the range checks in
    // this class's override are not applied before configure sets the bounds.
    super.setCheckedValue(min); // avoid error check
    configure(min, max, value, sc,
                      stepModel&& !this.fixedScale);
  }

  public final void setMinimum(BigDecimal min) {
    // Rounds up so a coerced minimum never falls below the requested one. Changing the minimum
    // drags the maximum and the current value up with it when they would fall below.
    if (!this.fixedScale) min=coerce(min, BigDecimal.ROUND_UP);
    if (!min.equals(minimum)) {
      minimum=min;
      maximum=min.max(maximum); // keep maximum >= minimum
      current=min.max(current); // keep current >= minimum
      fireStateChanged();
    }
  }
  public final void setMaximum(BigDecimal max) {
    // Rounds down so a coerced maximum never exceeds the requested one. The minimum and the
    // current value are pulled down to it when needed.
    if (!this.fixedScale) max=coerce(max, BigDecimal.ROUND_DOWN);
    if (!max.equals(maximum)) {
      maximum=max;
      minimum=max.min(minimum); // keep minimum <= maximum
      current=max.min(current); // keep current <= maximum
      fireStateChanged();
    }
  }

  public final void setValueWithScale( BigDecimal value,  int scale) {
    // Does nothing when the value equals the step and the scale is unchanged. Any other
    // combination goes to the parent.
    if (getStep().compareTo(value)==0 && scale == getScale())
      return;
    else super.setValueWithScale(value,scale);

  }
  /**
   * Returns a step count, not a value. With minimum 0, step 0.5 and scale 0, the value 1.0 gives
   * floor 2, which lies exactly on a step, so it returns 2. The value 1.2 gives floor 2, maps back
   * to 1.0 instead of 1.2, and so returns the ceiling, 3.
   */
  public final BigDecimal snapToStep( BigDecimal value) {
    BigDecimal r=
      value.subtract(getMinimum())
      .divide(getStep(),getScale(),BigDecimal.ROUND_FLOOR);

    if (value.compareTo(r.multiply(getStep()).add(getMinimum())) == 0) {
      // value already lies on a step
      return r;

    } else {
      // otherwise round up to the next step
      return value.subtract(getMinimum())
          .divide(getStep(),getScale(),BigDecimal.ROUND_CEILING);

    }
  }
  public final BigDecimal coerce( BigDecimal r,
                                  int rm) {
    if (this.fixedScale) {
      // Turns the step count back into a value as minimum + count * step, floored to the model's
      // scale. The rounding mode rm is used only in the plain-mode branch.
      return snapToStep(r)
          .multiply(getStep())
          .add(getMinimum())
          .setScale(getScale(),BigDecimal.ROUND_FLOOR);
    }
    else return super.coerce(r,rm);

  }
  protected final boolean isBelowMinimum( BigDecimal value) {
    // In fixed-scale mode, the minimum is floored to the model's scale before the comparison.
    if (this.fixedScale) return value.compareTo(minimum.setScale(getScale(),BigDecimal.ROUND_FLOOR)) < 0;
    return super.isBelowMinimum(value);
  }
  /**
   * Applies the value and then validates it. If the value is out of range, the old value is
   * restored before the exception is thrown, so the model keeps a legal state. A change event is
   * fired only when the stored value differs from newValue.
   */
  public final void setCheckedValue( BigDecimal newValue) {
    BigDecimal oldValue = getValue();
    super.setCheckedValue(newValue);
    if (isAboveMaximum(getValue())) {
      super.setCheckedValue(oldValue);
      throw new MaxExceededException("newValue = " + newValue +
                                             " Max = " + getMaximum());
    } else if (isBelowMinimum(getValue())) {
      super.setCheckedValue(oldValue);
      throw new MinExceededException("newValue = " + newValue +
                                             " Min = " + getMinimum());
    }
    else if (newValue.compareTo(getValue()) != 0)
      fireStateChanged();
  }
}
