/*
 * Factory whose create method builds a LoopbackType from the given name and id.
 */
package unnamed;

final class ItemFactory extends UnknownValueFactory {
    public final EncodedEnum create(String name, int id) {
        return new LoopbackType(name, id);
    }
}
