package unnamed;

/**
 * Reads a modem capacity code (or a coded modulation preset) as its ModemCapacity, and writes a
 * capacity back as its code.
 */
final class DefaultCapacityConverter implements ValueConverter
{
    public Object create(Object value)
    {
        int code = value instanceof EncodedEnum ? ((EncodedEnum) value).getEncoding() : ((DecimalValue) value).intValue();
        return ModemCapacity.forCode(code);
    }

    public Object toNumber(Object capacity)
    {
        return new DecimalValue(((ModemCapacity) capacity).getEncoding());
    }
}
