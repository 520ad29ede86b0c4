package unnamed;

public final class EncodingArrayConverter
    implements ValueConverter
{

    public EncodingArrayConverter()
    {
    }

    // packs eight two-bit encodings into one number
    public final Object toNumber(Object obj)
    {
        SlotMode modes[] = (SlotMode[])obj;
        int i = 0;
        for(int j = 0; j < modes.length; j++)
            i |= modes[j].getEncoding() << (j << 1);

        return new DecimalValue(i);
    }

    public final Object create(Object obj)
        throws UnknownEncodingException
    {
        int i = ((DecimalValue)obj).intValue();
        SlotMode modes[] = new SlotMode[8];
        for(int j = 0; j < modes.length; j++)
        {
            int k = i >> (j << 1) & 3;
            // Always returns eight modes, whatever length was packed.
            modes[j] = (SlotMode)SlotMode.codec.getEntry(k);
        }

        return modes;
    }
}
