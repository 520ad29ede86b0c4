package unnamed;

/**
 * Makes the ProtectionStateMode for a code it has no constant for.
 */
final class ModeSerializer extends UnknownValueFactory {
    public EncodedEnum create(String name, int value) {
        return new ProtectionStateMode(name, value);
    }
}
