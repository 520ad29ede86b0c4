package unnamed;

/**
 * The speed and tagging setting of an Ethernet port, encoded as the terminal sends it.
 */
public final class PortSpeed extends EncodedEnum {
    PortSpeed(String name, int encoding) {
        super(name, encoding);
    }

    public static final PortSpeed DEFAULT = new PortSpeed("Auto", 0);
    public static final PortSpeed TAGGED = new PortSpeed("Tagged", 1);
    public static final PortSpeed UNTAGGED = new PortSpeed("Untagged", 2);

    public static final EnumCodec typeKey = new EnumCodec("Ethernet port speed", PortSpeed.class, new EnumEntryFactory());
    public static final EnumCodec defaultSpeed = typeKey;

    /** IllegalArgumentException for an unknown encoding. */
    public static PortSpeed fromEncoding(int encoding) {
        return (PortSpeed) getEnumerationEntry(PortSpeed.class, encoding);
    }
}
