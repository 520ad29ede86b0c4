/*
 * Converts between numeric codes and the EncodedEnum entries of one EnumCodec. create maps a
 * Number to its entry, and toNumber maps an entry back to a DecimalValue of its encoding.
 */
package unnamed;

/**
 * Translate integers to EncodedEnum and back.
 */
public final class EnumerationConverter implements ValueConverter {
    private EnumCodec source;

    public EnumerationConverter(final EnumCodec source) {
        this.source = source;
    }

    /**
     * The number is truncated to int. A code the codec doesn't know, say 7, yields
     * getInvalidEntry(7) instead of letting UnknownEncodingException escape.
     */
    private EncodedEnum lookupEntry(final Number v) {
        final int code = v.intValue();
        try {
            return source.getEntry(code);
        }
        catch (final UnknownEncodingException e) {
            return source.getInvalidEntry(code);
        }
    }

    public final Object toNumber(final Object o) {
        final EncodedEnum value = (EncodedEnum) o;
        final int encoding = value.getEncoding();
        return new DecimalValue(encoding);
    }

    public final Object create(final Object o) {
        final Number value = (Number) o;
        return lookupEntry(value);
    }
}
