/*
 * Ignores its arguments. It converts 1 through the selected PriceFormatter, sets the scale to 6,
 * and returns that value scaled by 1000 * 1000 through Arith.scale.
 */
package unnamed;

import java.math.BigDecimal;

final class ScaledRateFunction implements Evaluator {

  private ProtectionDiagnostics context;

  ScaledRateFunction(final ProtectionDiagnostics abi) {
    this.context = abi;
  }

  public final Object evaluate(final Accessor[] args) {
    final BigDecimal rawMaxPower = BigDecimal.ZERO;
    BigDecimal maxPowerDbm = Arith.toDecimal(((PriceFormatter) this.context.selector.getValue()).convert(1));
    // setScale without a rounding mode throws ArithmeticException if the converted value has more
    // than six decimal places.
    maxPowerDbm = maxPowerDbm.setScale(6);
    final BigDecimal mw = BigDecimal.ZERO;
    return new DecimalValue(Arith.scale(maxPowerDbm, Arith.toDecimal(1000 * 1000)));
  }
}
