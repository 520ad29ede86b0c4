/*
 * Builds each decoded enumeration entry as a GenericEnumEntry holding the given name and value.
 */
package unnamed;

final class AltEnumEntryFactory
				extends UnknownValueFactory
{
	public final EncodedEnum create(String name, int value)
	{
		return new GenericEnumEntry(name, value);
	}
}
