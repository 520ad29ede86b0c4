/*
 * Factory that wraps every name and code it is given in a new UnknownEnumValue.
 */
package unnamed;

final class ItemFactory2 extends UnknownValueFactory
{
	@Override
	public final EncodedEnum create(final String name, final int value)
	{
		return new UnknownEnumValue(name, value);
	}
}
