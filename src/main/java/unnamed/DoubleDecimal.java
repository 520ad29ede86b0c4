/*
 * Represents positive infinity, negative infinity and NaN as BigDecimal values. Each instance
 * keeps its real value in a Double while its BigDecimal part is zero, and it overrides the
 * numeric, comparison and arithmetic methods to work on that Double. Arithmetic results go through
 * fromDouble, so a result stays a DoubleDecimal only while it is still infinite or NaN; otherwise
 * it becomes an ordinary BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

final class DoubleDecimal extends BigDecimal {

    public static final BigDecimal POSITIVE_INFINITY = new DoubleDecimal(Double.POSITIVE_INFINITY);
    public static final BigDecimal NEGATIVE_INFINITY = new DoubleDecimal(Double.NEGATIVE_INFINITY);
    public static final BigDecimal NAN = new DoubleDecimal(Double.NaN);

    /**
     * Holds the infinite or NaN value; the inherited BigDecimal state is zero and carries none of
     * it.
     */
    private final Double value;

    /**
     * Constructs a new decimal.
     * 
     * @param value numerical value, must be infinite or NAN
     * @requires Double.isInfinite(value) || Double.isNan(value)
     * @emits super(0.0d)
     * @modifies this.value
     * @guarantees this.value == value
     */
    private DoubleDecimal(double value) {
        // BigDecimal cannot hold infinity or NaN, so the superclass gets zero, and scale and
        // setScale work on that zero.
        super(0.0);
        this.value = new Double(value);
        assert Double.isInfinite(value) || Double.isNaN(value);
    }

    /**
     * {@inheritDoc}
     */
    public final double doubleValue() {
        return value.doubleValue();
    }

    /**
     * {@inheritDoc}
     */
    public final float floatValue() {
        return value.floatValue();
    }

    /**
     * {@inheritDoc}
     */
    public final int hashCode() {
        return value.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    public final int intValue() {
        // Follows Java's double-to-int conversion: infinities become Integer.MAX_VALUE or
        // MIN_VALUE, and NaN becomes 0.
        return value.intValue();
    }

    /**
     * {@inheritDoc}
     */
    public final int scale() {
        return super.scale();
    }

    /**
     * {@inheritDoc}
     */
    public final int signum() {
        // NaN reports sign zero; infinities report -1 or 1 from the sign of the Double.
        if (value.isNaN())
            return 0;

        return (value.doubleValue() < 0) ? - 1 : 1;
    }

    /**
     * {@inheritDoc}
     */
    public final long longValue() {
        return value.longValue();
    }

    /**
     * {@inheritDoc}
     */
    public final boolean equals(Object o) {
        if (o == null || o.getClass() != getClass())
            return false;

        return value.doubleValue() == ((DoubleDecimal) o).doubleValue();
    }

    /**
     * {@inheritDoc}
     */
    public final String toString() {
        return value.toString();
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal abs() {
        return new DoubleDecimal(Math.abs(value.doubleValue()));
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal negate() {
        return new DoubleDecimal(- value.doubleValue());
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal movePointLeft(int n) {
        // Moving the decimal point cannot change an infinite or NaN value, so the same instance is
        // returned.
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal movePointRight(int n) {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal setScale(int scale) {
        return super.setScale(scale);
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal setScale(int scale, int round) {
        return super.setScale(scale, round);
    }

    /**
     * {@inheritDoc}
     */
    public final int compareTo(BigDecimal o) {
        if (o instanceof DoubleDecimal) {
            DoubleDecimal d = (DoubleDecimal) o;
            // Uses Double.compareTo, which orders NaN above positive infinity.
            return value.compareTo(d.value);
        }

        // Any other BigDecimal is converted to double first, e.g. POSITIVE_INFINITY compared with
        // 5 gives 1.
        return value.compareTo(new Double(o.doubleValue()));
    }

    /**
     * {@inheritDoc}
     */
    public final BigInteger toBigInteger() {
        // No integer can stand for infinity or NaN, so this and unscaledValue throw.
        throw new IllegalArgumentException("cannot convert big integer");
    }

    /**
     * {@inheritDoc}
     */
    public final BigInteger unscaledValue() {
        throw new IllegalArgumentException("cannot convert big integer");
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal add(BigDecimal o) {
        if (o instanceof DoubleDecimal) {
            DoubleDecimal d = (DoubleDecimal) o;
            // POSITIVE_INFINITY plus NEGATIVE_INFINITY gives NaN, which is returned as a new
            // DoubleDecimal.
            return new DoubleDecimal(d.value.doubleValue() + value.doubleValue());
        }

        // Adding a finite value leaves infinity or NaN as it was, so this instance is returned.
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal max(BigDecimal o) {
        return fromDouble(Math.max(o.doubleValue(), value.doubleValue()));
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal min(BigDecimal o) {
        return fromDouble(Math.min(o.doubleValue(), value.doubleValue()));
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal multiply(BigDecimal o) {
        // NEGATIVE_INFINITY times 0 is NaN and stays a DoubleDecimal.
        return fromDouble(o.doubleValue() * value.doubleValue());
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal subtract(BigDecimal o) {
        return fromDouble(value.doubleValue() - o.doubleValue());
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal divide(BigDecimal o, int scale) {
        // The scale is not used; POSITIVE_INFINITY divided by 2 stays infinite.
        return fromDouble(value.doubleValue() / o.doubleValue());
    }

    /**
     * {@inheritDoc}
     */
    public final BigDecimal divide(BigDecimal o, int scale, int round) {
        return fromDouble(value.doubleValue() / o.doubleValue());
    }

    /**
     * {@inheritDoc}
     */
    public final byte byteValue() {
        return value.byteValue();
    }

    /**
     * {@inheritDoc}
     */
    public final short shortValue() {
        return value.shortValue();
    }

    /**
     * Returns a new decimal from a double value.
     * 
     * @param value original value
     * @return a DoubleDecimal for infinite or NaN values, else a BigDecimal
     */
    private static BigDecimal fromDouble(double value) {

        // Finite results become exact BigDecimal values, e.g. min of POSITIVE_INFINITY and 3
        // returns BigDecimal 3.
        return (Double.isNaN(value) || Double.isInfinite(value)) ? new DoubleDecimal(value) : new BigDecimal(value);
    }
}
