/*
 * Defines PRBS pattern constants and the codec built for this type.
 */
package unnamed;

public final class PrbsPattern extends
		EncodedEnum
{
	// CHECKSTYLE:OFF
	public static final PrbsPattern PRBS15 = new PrbsPattern(
			"2^15-1", 1);
	// CHECKSTYLE:ON
	private static final Class componentType;
	
	static {
		new PrbsPattern("2^20-1", 7);
	}
	
	static {
		Class tempArrayType = new PrbsPattern[0].getClass();
		Class localcomponentType = tempArrayType.getComponentType();
		componentType = localcomponentType;
	}
	
	PrbsPattern(
			final String meaningIn,
			final int value)
	{
		super(meaningIn, value);
	}
	
	/**
	 * Declared after the static blocks, so componentType, which is PrbsPattern's own class, is
	 * already set when this codec is built; placed above them, it would see null.
	 */
	public static final EnumCodec PRBS_PATTERN = new EnumCodec(
			"PrbsPattern", componentType, new PrbsValueFactory());
}
