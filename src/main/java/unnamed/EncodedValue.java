package unnamed;

/**
 * A coded terminal value (the ENCODED_VALUE attribute). Only the default is named here; a code the
 * program does not name decodes to an UnknownEncodedValue.
 */
public class EncodedValue extends EncodedEnum
{
    public static final EncodedValue DEFAULT = new EncodedValue("Default", 0);

    public static final EnumCodec DESCRIPTOR = new EnumCodec("encoded value", EncodedValue.class, new UnknownEncodedValueFactory());

    EncodedValue(String name, int value)
    {
        super(name, value);
    }
}
