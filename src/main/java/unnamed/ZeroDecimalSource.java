/*
 * Range whose lower bound, upper bound, step and tolerance all return the same shared zero from
 * Arith.of(0).
 */
package unnamed;

import java.math.BigDecimal;

public final class ZeroDecimalSource implements DecimalRange {

  public final BigDecimal getLowerBound() {
    return zero;
  }

  public final BigDecimal getUpperBound() {
    return zero;
  }

  public final BigDecimal getStep() {
    return zero;
  }

  public final BigDecimal getTolerance() {
    return zero;
  }

  private static BigDecimal zero = Arith.of(0);
}
