/*
 * Builds a UnitExpansionMode from the name and code it is given.
 */
package unnamed;

final class EnumLookup extends UnknownValueFactory {
    public final EncodedEnum create(String name, int value) {
        return new UnitExpansionMode(name, value);
    }
}
