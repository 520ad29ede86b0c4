/*
 * Converts between an array of PortPriorityDefault modes and one DecimalValue that holds each
 * mode's encoding in two bits.
 */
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
        PortPriorityDefault modes[] = (PortPriorityDefault[])obj;
        int i = 0;
        for(int j = 0; j < modes.length; j++)
            i |= modes[j].getEncoding() << (j << 1);

        return new DecimalValue(i);
    }

    public final Object create(Object obj)
        throws UnknownEncodingException
    {
        int i = ((DecimalValue)obj).intValue();
        PortPriorityDefault modes[] = new PortPriorityDefault[8];
        for(int j = 0; j < modes.length; j++)
        {
            // Unpacking 201 gives 1, 2, 0, 3 and then zeros. All eight slots are read, whatever
            // length was packed.
            int k = i >> (j << 1) & 3;
            modes[j] = (PortPriorityDefault)PortPriorityDefault.CODEC.getEntry(k);
        }

        return modes;
    }
}
