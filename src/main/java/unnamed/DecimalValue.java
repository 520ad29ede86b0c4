package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * An immutable decimal number. NaN and the infinities are held as DoubleDecimal; values are equal
 * when they compare equal, whatever their scale.
 */
public class DecimalValue extends Number implements Comparable
{
    public static final DecimalValue ZERO = new DecimalValue(0);
    public static final DecimalValue ONE = new DecimalValue(1);
    public static final DecimalValue TWO = new DecimalValue(2);

    private final BigDecimal value;

    public DecimalValue(int value)
    {
        this(BigDecimal.valueOf(value));
    }

    public DecimalValue(long value)
    {
        this(BigDecimal.valueOf(value));
    }

    public DecimalValue(double value)
    {
        this(Double.isNaN(value) ? DoubleDecimal.NAN
            : Double.isInfinite(value) ? (value > 0 ? DoubleDecimal.POSITIVE_INFINITY : DoubleDecimal.NEGATIVE_INFINITY)
            : BigDecimal.valueOf(value));
    }

    public DecimalValue(BigDecimal value)
    {
        this.value = value;
    }

    public BigDecimal bigDecimalValue()
    {
        return value;
    }

    public int intValue()
    {
        return value.intValue();
    }

    public long longValue()
    {
        return value.longValue();
    }

    public float floatValue()
    {
        return value.floatValue();
    }

    public double doubleValue()
    {
        return value.doubleValue();
    }

    public DecimalValue add(DecimalValue other)
    {
        return new DecimalValue(value.add(other.value));
    }

    public DecimalValue subtract(DecimalValue other)
    {
        return new DecimalValue(value.subtract(other.value));
    }

    public DecimalValue multiply(DecimalValue other)
    {
        return new DecimalValue(value.multiply(other.value));
    }

    /** A zero divisor gives the undefined value (NaN, for 0 / 0) or an infinity, as a double division does. */
    public DecimalValue divide(DecimalValue other)
    {
        if (other.value.signum() == 0)
            return new DecimalValue(value.doubleValue() / other.value.doubleValue());
        return new DecimalValue(value.divide(other.value, MathContext.DECIMAL64));
    }

    public DecimalValue divide(DecimalValue other, int scale, int roundingMode)
    {
        if (other.value.signum() == 0)
            return new DecimalValue(value.doubleValue() / other.value.doubleValue());
        return new DecimalValue(value.divide(other.value, scale, roundingMode));
    }

    /** This value divided by the factor: the inverse of multiply. */
    public DecimalValue scale(DecimalValue factor)
    {
        return divide(factor);
    }

    /** The integral part of the quotient. */
    public DecimalValue intDivide(DecimalValue other)
    {
        return new DecimalValue(value.divideToIntegralValue(other.value));
    }

    public int compareTo(Object o)
    {
        // A plain BigDecimal compares a DoubleDecimal (NaN, the infinities) by the zero it holds: that one compares.
        BigDecimal other = ((DecimalValue) o).value;
        return other instanceof DoubleDecimal && !(value instanceof DoubleDecimal) ? -other.compareTo(value) : value.compareTo(other);
    }

    public boolean equals(Object o)
    {
        return o instanceof DecimalValue && compareTo(o) == 0;
    }

    public int hashCode()
    {
        return Double.hashCode(value.doubleValue());
    }

    public String toString()
    {
        return value.toString();
    }
}
