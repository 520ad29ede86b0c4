package unnamed;

/**
 * Makes the PortType for a code it has no constant for.
 */
final class UnknownPortTypeFactory extends UnknownValueFactory {
    public EncodedEnum create(String name, int value) {
        return new PortType(value, name);
    }
}
