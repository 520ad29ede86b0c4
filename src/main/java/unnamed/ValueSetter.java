package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.FrameworkElement;

/**
 * Accepts a decimal value with its precision, and a flag.
 */
public interface ValueSetter extends BaseSetter, FrameworkElement {
  /**
   * The precision is passed separately from the BigDecimal's own scale.
   */
  public void setValue( BigDecimal value, int precision );
  public void setFlag(boolean accessible);
}
