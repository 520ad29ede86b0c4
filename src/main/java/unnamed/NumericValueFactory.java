/*
 * Factory that builds MdixMode values from a name and an encoded value.
 */
package unnamed;

final class NumericValueFactory extends UnknownValueFactory {
    public EncodedEnum create(String name, int encodedValue) {
        return new MdixMode(name, encodedValue);
    }
}
