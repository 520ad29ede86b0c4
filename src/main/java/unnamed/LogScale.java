package unnamed;

/** Powers of ten for scales: a value's exponent and the natural logarithm of the base. */
final class LogScale
{
    static final double LN_BASE = Math.log(10.0);

    private LogScale()
    {
    }

    /** The exponent of the largest power of ten not above the value (the value is positive). */
    static double exponent(double value)
    {
        return Math.floor(Math.log(value) / LN_BASE + 1e-9);
    }
}
