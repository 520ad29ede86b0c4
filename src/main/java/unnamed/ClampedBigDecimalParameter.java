/*
 * Keeps every amount update inside the minimum and maximum given at construction by clamping the
 * value before the base class stores it.
 */
package unnamed;

import java.math.BigDecimal;

final class ClampedBigDecimalParameter extends AmountRange
{

    public ClampedBigDecimalParameter(BigDecimal minLimit, BigDecimal maxLimit, BigDecimal value, int valueSpec, boolean selection)
    {
        super(minLimit, maxLimit, value, valueSpec, selection);
        minimum = minLimit;
        maximum = maxLimit;
    }

    public final void setAmount(BigDecimal setValue)
    {
        // With limits 0 and 10, 12.5 becomes 10, -3 becomes 0 and 4 stays 4. A null value throws
        // NullPointerException.
        BigDecimal nwVal = setValue;
        nwVal = nwVal.max(minimum);
        nwVal = nwVal.min(maximum);
        super.setAmount(nwVal);
    }

    private final BigDecimal minimum;
    private final BigDecimal maximum;
}
