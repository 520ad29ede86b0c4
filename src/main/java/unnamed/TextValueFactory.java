/*
 * Factory that builds RingWrapMode values with an empty third argument.
 */
package unnamed;

final class TextValueFactory extends UnknownValueFactory {
    public EncodedEnum create(String name, int encodedValue) {
        return new RingWrapMode(name, encodedValue, "");
    }
}
