/*
 * Creates a TributaryDirection from a name and code when a codec asks.
 */
package unnamed;

final class NameFactory extends UnknownValueFactory {
    public final EncodedEnum create(String name, int value) {
        return new TributaryDirection(name, value);
    }
}
