/*
 * Defines three OSPF area mode entries with codes 0, 1 and 2. ofValue turns an int code back into
 * an entry through getEnumerationEntry, using the class object cached in enumType. The static
 * block fills the same cache, then creates an EnumCodec over the class with an AreaModeFactory
 * before building the entries.
 */
package unnamed;

/**
 * Enumeration of the possible OSPF area modes.
 *
 */
public final class AreaMode extends EncodedEnum
{
    private static Class enumType;

    public static AreaMode ofValue(int value)
    {
        Class enumClass = enumType;
        if (enumClass == null)
        {
            // The component type of an AreaMode array is AreaMode itself; caching it means later
            // calls skip allocating the array.
            enumClass = (enumType = (new AreaMode[0]).getClass().
                    getComponentType());
        }
        return (AreaMode)getEnumerationEntry(enumClass, value);
    }

    static
    {
        Class enumClass;

        if ((enumClass = enumType) == null)
        {
            enumClass = (enumType = (new AreaMode[0]).getClass().
                    getComponentType());
        }
        new EnumCodec(
                "ospf area mode", enumClass, new AreaModeFactory()
        );
        new AreaMode("Area Transit", 0);
        new AreaMode("Area Stub", 1);
        new AreaMode("Area NSSA", 2);
    }
    
    public AreaMode(String code, int value)
    {
        super(code, value);
    }
}
