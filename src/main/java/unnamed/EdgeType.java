/*
 * Defines two encoded constants, rising as 1 and falling as 2. fromValue maps an integer back to
 * its constant through EncodedEnum's lookup.
 */
package unnamed;

public final class EdgeType extends EncodedEnum
{
    private EdgeType(String s, int i)
    {
        super(s, i);
    }

    public static EdgeType fromValue(int i)
    {
        Class entryType = enumClass;
        if(entryType == null)
        {
            // The EdgeType class is taken from an array's component type and cached in enumClass.
            entryType = new EdgeType[0].getClass().getComponentType();
            enumClass = entryType;
        }
        return (EdgeType)getEnumerationEntry(entryType, i);
    }

    public static final EdgeType RISING = new EdgeType("rising", 1);
    public static final EdgeType FALLING = new EdgeType("falling", 2);
    private static Class enumClass;

}
