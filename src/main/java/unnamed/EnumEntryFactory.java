/*
 * Builds each decoded enumeration entry as a PortSpeed with the given name and value.
 */
package unnamed;

final class EnumEntryFactory
	extends UnknownValueFactory
{
	public final EncodedEnum create(String name, int value)
	{
		return new PortSpeed(name, value);
	}
}
