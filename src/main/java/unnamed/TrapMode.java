/*
 * Enumeration with two constants, codes 1 and 2. forCode looks a code up through EncodedEnum using
 * TrapMode's class.
 */
package unnamed;

public final class TrapMode extends EncodedEnum
{
	public static final TrapMode PROVISION_MODE = new TrapMode("ProVision Mode", 1);

    public static final TrapMode SEND_ALL_TRAPS = new TrapMode("Send All Event Traps", 2);

    private static Class enumClass;

    private TrapMode(String s, int i)
    {
        super(s, i);
    }

    public static TrapMode forCode(int code)
    {
        // enumClass is filled on first use from an empty array's component type and reused
        // afterwards.
        return (TrapMode)EncodedEnum.getEnumerationEntry((enumClass != null ? enumClass : (enumClass = (new TrapMode[0]).getClass().getComponentType())), code);
    }

}
