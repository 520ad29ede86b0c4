/*
 * Converter that multiplies by a fixed DecimalValue scale on the way to a number and divides by it
 * on the way back, keeping only the intValue of the quotient.
 */
package unnamed;

public final class DecimalScaler
    implements ValueConverter
{

    public DecimalScaler(double d)
    {
        scale = new DecimalValue(d);
    }

    public final Object toNumber(Object obj)
    {
        DecimalValue value = (DecimalValue)obj;
        return value.multiply(scale);
    }

    public final Object create(Object obj)
    {
        DecimalValue value = (DecimalValue)obj;
        return new DecimalValue(value.divide(scale).intValue());
    }

    private DecimalValue scale;
}
