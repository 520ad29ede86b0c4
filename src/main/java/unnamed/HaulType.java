/*
 * Fixed set of haul types built on EncodedEnum, each with a name and a code from 0 to 3.
 */
package unnamed;

public final class HaulType extends EncodedEnum
{
	public static final HaulType NONE = new HaulType("None", 0);
	public static final HaulType UNKNOWN;

	static
	{
		// Entries with codes 1 and 3 are kept in no field.
		new HaulType("Short-haul S-1.1", 1);
		UNKNOWN = new HaulType("Unknown", 2);
		new HaulType("Long-haul L-1.1", 3);
	}

	private HaulType(String name, int code)
	{
		super(name, code);

	}
	
	private static Class enumType; 
	
	public static HaulType fromCode(int code) {
		Class ourType = enumType;
		if ( ourType == null) {
			HaulType[] aProtos = new HaulType[0];
			// The component type of HaulType[] is HaulType.class; it is cached in enumType for
			// later fromCode calls.
			ourType = aProtos.getClass().getComponentType();
			enumType = ourType;
		}
		return (HaulType)getEnumerationEntry(ourType, code);
	}
}
