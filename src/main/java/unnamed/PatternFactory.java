/*
 * Builds an UndefinedEncodedEnum from a value and a description, with both flags false.
 */
package unnamed;

final class PatternFactory extends
		UnknownValueFactory
{
	public final EncodedEnum create(String description, int value)
	{
		return new UndefinedEncodedEnum(value,
				description, false, false);
	}
	
}
