/*
 * Creates a PlainEncodedEnum from the given name and integer value.
 */
package unnamed;

final class SimpleEncodedEnumFactory extends UnknownValueFactory {

    public EncodedEnum create(final String _name, final int _value) {
        return new PlainEncodedEnum(_name, _value);
    }
}
