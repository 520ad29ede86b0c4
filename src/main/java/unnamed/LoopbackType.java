/*
 * Loopback types coded 0 to 4, with a DESCRIPTOR codec built over the class; codes 0 to 2 are
 * public constants.
 */
package unnamed;

public final class LoopbackType extends EncodedEnum
{
    public static final LoopbackType NONE = new LoopbackType("None", 0);
    public static final LoopbackType LINE_FACING = new LoopbackType("Line Facing", 1);
    public static final LoopbackType RADIO_FACING = new LoopbackType("Radio Facing", 2);
    public static final EnumCodec DESCRIPTOR;
    private static Class enumClass;

    protected LoopbackType(String name, int ordinal)
    {
        super(name, ordinal);
    }

    static
    {
        // These two are created but kept in no field here.
        new LoopbackType("Far End Loop", 3); //far_end_loop
        new LoopbackType("Tc Frame", 4); //tc_frame

        Class c = enumClass;
        if(c == null)
        {
            // enumClass is still null here, so the class is read from an array's component type
            // and cached.
            c = (enumClass = (new LoopbackType[0]).getClass().getComponentType());
        }

        DESCRIPTOR = new EnumCodec("DPP Ethernet loopback type", c, new ItemFactory());
    }
}
