/*
 * Stores each processed Boolean, unboxed, into the Accessor given at construction.
 */
package unnamed;

final class BooleanSetter
	implements ArgumentProcessor
{

	public final void process(Object value, Accessor support[])
	{
		// A value that is not a Boolean fails the cast, and a null value fails on unboxing.
		target.setValue(((Boolean)value).booleanValue());
	}

	BooleanSetter(Accessor memberdeclaration)
	{
		target = memberdeclaration;
	}

	private Accessor target;
}
