package unnamed;

/**
 * The port default priority codes (ENUM_PORT_PRI_DEFAULT). No code is named in the program: each gets its entry on first use
 * and its name from the object definitions.
 */
public final class PortPriorityDefault extends EncodedEnum {
    public static final EnumCodec CODEC = new EnumCodec("port default priority", PortPriorityDefault.class, new UnknownValueFactory() {
        public EncodedEnum create(String name, int value) {
            return new PortPriorityDefault(name, value);
        }
    });

    private PortPriorityDefault(String name, int value) {
        super(name, value);
    }
}
