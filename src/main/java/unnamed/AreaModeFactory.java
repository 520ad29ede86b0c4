/*
 * Builds an AreaMode value from a field key and an integer code.
 */
package unnamed;

final class AreaModeFactory extends UnknownValueFactory {
    public final EncodedEnum create(String fieldKey, int impl) {
        return new AreaMode(fieldKey, impl);
    }
}
