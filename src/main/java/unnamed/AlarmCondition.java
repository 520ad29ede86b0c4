package unnamed;

/**
 * An alarm input/output condition
 */
public final class AlarmCondition extends EncodedEnum {
	/**
	 * The encoded values are 1 and 2, and each constant is created once.
	 */
	public final static AlarmCondition ENERGIZED = new AlarmCondition(
			"Energized", 1);

	public final static AlarmCondition DE_ENERGIZED = new AlarmCondition(
			"De-energized", 2);
	
	/**
	 * Codec named "alarmIoCondition" for this enum type, built from AlarmConditionValues.
	 */
	public final static EnumCodec IO_CONDITION = new EnumCodec("alarmIoCondition",
			AlarmCondition.class, new AlarmConditionValues());

	/**
	 * Creates a condition with the given description and value
	 */
	protected AlarmCondition(String description, int value) {
		super(description, value);
	}
}
