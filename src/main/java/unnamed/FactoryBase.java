/*
 * Creates RingWrapMode2 values from a label and a number, always with an empty third argument.
 */
package unnamed;

final class FactoryBase extends UnknownValueFactory {

    /**
     * {@inheritDoc}
     * 
     * @emits new RingWrapMode2(label, value, "")
     */
    public final EncodedEnum create(String label, int value) {
        return new RingWrapMode2(label, value, "");
    }
}
