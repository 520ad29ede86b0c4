/*
 * A service that exposes a load-failure reporting flag and decimal lower and upper limits, warning
 * and critical levels, and hysteresis.
 */
package unnamed;

import java.math.BigDecimal;

public interface ThresholdSettings2 extends wmt.common.framework.ServiceInterface {

  boolean reportLoadFailure();

  BigDecimal getLowerLimit();

  BigDecimal getUpperLimit();

  BigDecimal getWarningLevel();

  BigDecimal getCriticalLevel();

  BigDecimal getHysteresis();

}
