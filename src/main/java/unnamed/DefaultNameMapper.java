package unnamed;

/**
 * Makes the PriorityMode for a code it has no constant for.
 */
final class DefaultNameMapper extends UnknownValueFactory {
    public EncodedEnum create(String name, int value) {
        return new PriorityMode(name, value);
    }
}
