/*
 * Static BigDecimal helpers; of, valueOf and toDecimal are the same conversion from long, and
 * scale multiplies rather than changing a scale.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * BigDecimal arithmetic helpers.
 */
public final class Arith
{
    public static final BigDecimal ZERO = BigDecimal.ZERO;
    /** What a missing decimal reads as. */
    public static final BigDecimal DEFAULT_VALUE = BigDecimal.ZERO;

    public static BigDecimal of(long value)
    {
        return BigDecimal.valueOf(value);
    }

    public static BigDecimal valueOf(long value)
    {
        return BigDecimal.valueOf(value);
    }

    public static BigDecimal toDecimal(long value)
    {
        return BigDecimal.valueOf(value);
    }

    /** The quotient at the dividend's scale, rounded half up. */
    public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor)
    {
        // The result keeps the dividend's scale, so 7.50 / 3 gives 2.50 while 10 / 3 gives 3; a
        // zero divisor throws ArithmeticException.
        return dividend.divide(divisor, dividend.scale(), RoundingMode.HALF_UP);
    }

    public static BigDecimal scale(BigDecimal value, BigDecimal factor)
    {
        return value.multiply(factor);
    }

    public static BigDecimal power(BigDecimal value, int exponent)
    {
        return value.pow(exponent);
    }
}
