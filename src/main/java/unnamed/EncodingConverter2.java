/*
 * Converts between the EncodedEnum entries of one EnumCodec and their numeric encodings, wrapped
 * as DecimalValue on the way out.
 */
package unnamed;

public final class EncodingConverter2
    implements ValueConverter
{

    public EncodingConverter2(EnumCodec codec)
    {
        source = codec;
    }

    private EncodedEnum lookupEncoding(Number number)
    {
        int i = number.intValue();
        EncodedEnum entry;
        try
        {
            entry = source.getEntry(i);
        }
        catch(Exception exception)
        {
            entry = source.getInvalidEntry(i);
        }
        return entry;
    }

    public final Object toNumber(Object obj)
    {
        EncodedEnum entry = (EncodedEnum)obj;
        return new DecimalValue(entry.getEncoding());
    }

    public final Object create(Object obj)
    {
        return lookupEncoding((Number)obj);
    }

    private EnumCodec source;
}
