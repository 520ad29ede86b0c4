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
        DecimalValue decimalvalue = (DecimalValue)obj;
        return decimalvalue.multiply(scale);
    }

    public final Object create(Object obj)
    {
        DecimalValue decimalvalue = (DecimalValue)obj;
        // Divides by the scale and keeps only the quotient's intValue, so a fractional result does
        // not round-trip.
        return new DecimalValue(decimalvalue.divide(scale).intValue());
    }

    private DecimalValue scale;
}
