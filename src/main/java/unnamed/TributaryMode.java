package unnamed;

/**
 * The mode a tributary runs in, as the terminal encodes it; a code not listed here reads as a mode
 * of its own.
 */
public final class TributaryMode extends EncodedEnum {
    private TributaryMode(String name, int encoding) {
        super(name, encoding);
    }

    public static final TributaryMode INVALID = new TributaryMode("Invalid", -1);

    /** The codec of the mode column. */
    public static final EnumCodec DEFAULT = new EnumCodec("Tributary mode", TributaryMode.class, new UnknownValueFactory() {
        public EncodedEnum create(String name, int value) {
            return new TributaryMode(name, value);
        }
    });
}
