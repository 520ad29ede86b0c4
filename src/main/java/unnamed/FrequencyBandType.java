/*
 * A fixed set of transmit bands built on EncodedEnum: Tx High with code 1 and Tx Low with code 2.
 * fromValue finds a band by its code, fromBoolean maps true to high and false to low, and TYPE is
 * the codec for this enumeration.
 */
package unnamed;

public final class FrequencyBandType extends EncodedEnum
{

    public static final FrequencyBandType TX_HIGH = new FrequencyBandType("Tx High", 1);
    public static final FrequencyBandType TX_LOW = new FrequencyBandType("Tx Low", 2);
    public static final EnumCodec TYPE;
    private static Class enumClass;

    FrequencyBandType(String s, int i)
    {
        super(s, i);
    }

    public final int compareTo(Object obj)
    {
        // A band compares greater than any object that is not a band.
        if(!(obj instanceof FrequencyBandType))
            return 1;
        else
            return super.compareTo(obj);
    }

    public static FrequencyBandType fromValue(int i)
    {
        Class type = enumClass;
        // The class object is resolved once and cached in enumClass; the static block uses the
        // same cache.
        if(type == null)
        {
            type = enumClass = FrequencyBandType[].class.getComponentType();
        }
        return (FrequencyBandType)getEnumerationEntry(type, i);
    }

    public static FrequencyBandType fromBoolean(boolean high)
    {
        if(high)
            return TX_HIGH;
        else
            return TX_LOW;
    }

    static 
    {
        Class type = enumClass;
        if(type == null)
        {
            type = enumClass = FrequencyBandType[].class.getComponentType();
        }
        // TYPE is built after TX_HIGH and TX_LOW, because static fields initialise in textual
        // order.
        TYPE = new EnumCodec("FrequencyBandType", type, new FrequencyBandTypeSource());
    }
}
