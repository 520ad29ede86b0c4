/*
 * Adapts a BoundedDecimalModel of BigDecimal values to Swing's SpinnerModel, so a JSpinner can
 * read, set and step a bounded decimal. Bound and value setters pass straight to the wrapped
 * model. setValue checks its argument, hands it to the model and fires a spinner change only when
 * the numeric value moved. getNextValue and getPreviousValue share computeStep, which steps either
 * linearly or through the model's snapToStep and then clamps to the bounds. In integer mode,
 * stepped results and the reported minimum are rescaled with floor rounding.
 */
package unnamed;

import java.math.BigDecimal;

import javax.swing.AbstractSpinnerModel;

public final class BigDecimalSpinnerModel extends AbstractSpinnerModel
{
  private final BoundedDecimalModel model;
  private final boolean logarithmic;
  private final boolean integerValued;
  /**
   * Class object for BigDecimal, computed on the first setValue call and then reused; being
   * static, it is shared by all instances.
   */
  private static Class bigDecimalClass;

  public BigDecimalSpinnerModel()
  {
    this(3, false, false);
  }

  public BigDecimalSpinnerModel(int precision)
  {
    this(precision, false, false);
  }

  public BigDecimalSpinnerModel(int precision, boolean isLogarithmic, boolean isInteger)
  {
    logarithmic = isLogarithmic;
    integerValued = isInteger;
    // The model starts with bounds 0 to 10 and step 1 at the given precision; the last two flags
    // follow integer mode.
    model = new BoundedDecimalModel(BigDecimal.valueOf(0L, 0), BigDecimal.valueOf(10L, 0), BigDecimal.valueOf(1L, 0), precision, !integerValued, integerValued);
    model.addManagedObjectChangeListener(new StateChangeRelay(this));
  }

  public final void setMinimum(Comparable comparable)
  {
    model.setMinimum((BigDecimal)comparable);
  }

  public final Comparable getDisplayValue()
  {
    if (integerValued)
    {
      // Rounding mode 3 is BigDecimal.ROUND_FLOOR: at scale 0 a minimum of 2.7 is reported as 2.
      // getMinimum and getLowerBound return this value, while getMaximum is never rescaled.
      return model.getMinimum().setScale(model.getScale(), 3);
    }
    return model.getMinimum();
  }

  public final Comparable getMinimum()
  {
    return getDisplayValue();
  }

  public final void setMaximum(Comparable comparable)
  {
    model.setMaximum((BigDecimal)comparable);
  }

  public final Comparable getMaximum()
  {
    return model.getMaximum();
  }

  public final void setBigValue(BigDecimal data)
  {
    DecimalModel decimalModel = model;
    decimalModel.setValueWithScale(data, decimalModel.getScale());
  }

  public final void setBigValueScaled(BigDecimal value, int scale)
  {
    model.setValueWithScale(value, scale);
  }

  // The ring connections spinner's names: the first value at a scale, the bounds.
  public final void initialize(BigDecimal value, int scale)
  {
    setBigValueScaled(value, scale);
  }

  public final Comparable getUpperBound()
  {
    return getMaximum();
  }

  public final void setUpperBound(Comparable comparable)
  {
    setMaximum(comparable);
  }

  public final Comparable getLowerBound()
  {
    return getMinimum();
  }

  public final void setLowerBound(Comparable comparable)
  {
    setMinimum(comparable);
  }

  public final BigDecimal getStep()
  {
    return model.getStep();
  }

  public final Object getValue()
  {
    return model.getCurrentValue();
  }

  public final void setValue(Object value)
  {
    Object value1 = value;
    // Null values and values that are not BigDecimal are rejected by these checks before the model
    // is touched.
    Preconditions.checkNoNulls(value1);
    Object object = value1;
    Class type = bigDecimalClass;
    if (type == null)
    {
      type = new BigDecimal [0].getClass().getComponentType();
      bigDecimalClass = type;
    }
    Preconditions.checkInstance(type, object);
    // If setCheckedValue throws MinExceededException or MaxExceededException, the exception is
    // dropped and no change event fires.
    try
    {
      ((BigDecimal)value1).setScale(model.getScale(), 3);
      // Read before the set so the test below can compare numerically; compareTo ignores scale, so
      // replacing 2.0 with 2.00 fires nothing.
      BigDecimal previous = model.getCurrentValue();
      model.setCheckedValue((BigDecimal)value1);
      // The spinner tells its listeners (the bound field) of a new value.
      if (previous.compareTo(model.getCurrentValue()) != 0)
        fireStateChanged();
    }
    catch (MinExceededException e)
    {
    }
    catch (MaxExceededException e)
    {
    }
  }

  public final Object getPreviousValue()
  {
    return computeStep(false);
  }

  public final Object getNextValue()
  {
    return computeStep(true);
  }

  private BigDecimal computeStep(boolean forward)
  {
    BigDecimal stepMultiplier = BigDecimal.valueOf(forward ? 1 : -1, 0);
    BigDecimal newValue;
    if (logarithmic)
    {
      // Adds plus or minus one to snapToStep's result, multiplies by the step and offsets by the
      // minimum: a result of 4 with step 0.5 and minimum 1 gives (4+1)*0.5+1 = 3.5 going forward.
      newValue = model.snapToStep(model.getCurrentValue()).add(stepMultiplier).multiply(model.getStep()).add(model.getMinimum());
    }
    else
    {
      BigDecimal delta = model.getStep().multiply(stepMultiplier);
      newValue = model.getCurrentValue().add(delta);
    }
    // Clamped to the maximum first, then to the minimum, so at the ends the neighbours are the
    // bounds rather than null: from 9.5 with step 1 and maximum 10, the next value is 10.
    BigDecimal clamped = newValue.min(model.getMaximum());
    newValue = clamped.max(model.getMinimum());
    if (integerValued)
    {
      // Floor to a whole number, so 3.7 becomes 3.
      newValue = newValue.setScale(0, 3);
    }
    return newValue;
  }

  public final String toString()
  {
    StringBuffer sb;
    (sb = new StringBuffer()).append("SpinnerBigDecimalModel[");
    sb.append(model.toString());
    return sb.toString();
  }

  public final int getScale()
  {
    return model.getScale();
  }

  public final int getDecimalPlaces()
  {
    if (integerValued)
    {
      return 3;
    }
    return 5;
  }

  /** Open to the listener that relays the value model's changes. */
  public void fireStateChanged()
  {
    super.fireStateChanged();
  }
}
