package unnamed;

/**
 * Makes the PrbsPattern for a code it has no constant for.
 */
final class PrbsValueFactory extends UnknownValueFactory {
    public EncodedEnum create(String name, int value) {
        return new PrbsPattern(name, value);
    }
}
