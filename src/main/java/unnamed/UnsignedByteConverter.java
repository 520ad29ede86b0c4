/*
 * toNumber passes the DecimalValue through unchanged; create keeps only the low eight bits, so 256
 * becomes 0 and -1 becomes 255.
 */
package unnamed;

/**
 * Converts between decimal values and values between 0 and 255
 */
public final class UnsignedByteConverter implements ValueConverter
{
    public final Object toNumber(Object from)
    {
        DecimalValue value = (DecimalValue)from;
        return value;
    }

    public final Object create(Object to)
    {
        DecimalValue value = (DecimalValue)to;
        return new DecimalValue(0xFF & value.intValue());
    }
}
