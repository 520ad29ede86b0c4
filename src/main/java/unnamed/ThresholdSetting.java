package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.FrameworkModel;

/**
 *
 * Interface for thresholds setting.
 *
 */
public interface ThresholdSetting extends ParameterModel, FrameworkModel {
  /**
   * Sets a parameter using a units value.
   *
   * @param newThreshold a threshold in units value
   * @param transport    the transport index
   */
  public void setThreshold(BigDecimal newThreshold, int transport);

  /**
   * Is the threshold set?
   */
  public boolean isSet();

  /**
   * Is this threshold user setable?
   */
  public boolean isEnabled();

  /**
   * Is this threshold user visible?
   */
  public boolean isVisible();
}
