package unnamed;

/** ProtectionMode's entry for a code it does not name ("Unknown(n)"). */
final class EncodingFactory extends UnknownValueFactory {
    public EncodedEnum create(String name, int value) {
        return new ProtectionMode(name, value);
    }
}
