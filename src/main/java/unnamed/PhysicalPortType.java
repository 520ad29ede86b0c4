package unnamed;

/**
 * The physical type of an Ethernet port (PHYSICAL_TYPE, ENUM_PORT_TYPE). No code is named in the program: the
 * codec makes an entry for each code the terminal's object definitions name, with that name.
 */
public final class PhysicalPortType extends EncodedEnum {
    public static final EnumCodec typeKey = new EnumCodec("Ethernet port type", PhysicalPortType.class, new UnknownValueFactory() {
        public EncodedEnum create(String name, int value) {
            return new PhysicalPortType(name, value);
        }
    });

    /** The type of a port not yet read from the terminal. */
    public static final PhysicalPortType defaultType = new PhysicalPortType("Unknown", -1);

    private PhysicalPortType(String name, int value) {
        super(name, value);
    }

    /** True once the terminal has reported the port's type. */
    public boolean isAvailable() {
        return this != defaultType;
    }
}
