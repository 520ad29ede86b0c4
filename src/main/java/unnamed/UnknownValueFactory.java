/*
 * Makes placeholder enum values for unrecognised codes; valueAt(7) asks the subclass to create one
 * named Unknown(7) with value 7.
 */
package unnamed;

public abstract class UnknownValueFactory implements IndexedValueSource {
	public abstract EncodedEnum create(final String name, final int value);

	public final EncodedEnum valueAt(int value) {
		return create(new StringBuffer()
				.append("Unknown(").append(value).append(")").toString(),
				value);
	}
}
