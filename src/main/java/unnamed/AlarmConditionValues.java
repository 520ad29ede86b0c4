package unnamed;

/**
 * Makes the AlarmCondition entry of a code that no constant names.
 */
final class AlarmConditionValues extends UnknownValueFactory {
	public EncodedEnum create(String name, int value) {
		return new AlarmCondition(name, value);
	}
}
