package unnamed;

/**
 * The Ethernet port type codes (ENUM_PORT_TYPE). No code is named in the program: each gets its entry on first use
 * and its name from the object definitions.
 */
public final class EthPortType extends EncodedEnum {
    public static final EnumCodec CODEC = new EnumCodec("Ethernet port type", EthPortType.class, new UnknownValueFactory() {
        public EncodedEnum create(String name, int value) {
            return new EthPortType(name, value);
        }
    });

    private EthPortType(String name, int value) {
        super(name, value);
    }
}
