package unnamed;

import wmt.common.framework.ComponentKey;
import wmt.common.framework.Severity;
import wmt.common.framework.ValidatedValue;
import wmt.common.framework.VcSet;

/**
 * This value provides a constant validation error
 */
final class FeatureRequiredValidation
    implements ValidatedValue
{
  /**
   * Gets the error that the required feature is missing
   * @return validation result
   */
  public final VcSet getValidityCheckResult()
  {
    // Always a WARNING naming the ethernetOverTdm license feature. A new VcSet is built on each
    // call.
    return new VcSet(new ComponentKey(Severity.WARNING,
        MessageKey.FEATURE_REQUIRED.
        format(FeatureLicenseType.ethernetOverTdm.
               getName())));
  }

  /**
   * Gets the value being validated
   * @return constant value
   */
  public final Object getValue()
  {
    // The value is always unavailable, whatever is asked.
    return ValueConstants.unavailable;
  }
}
