package unnamed;

/**
 * The tributary mux operation mode codes (ENUM_STXN_TRIB_CONFIG_MUX_OPERATION_MODE). No code is named in the program: each gets its entry on first use
 * and its name from the object definitions.
 */
public final class MuxOperationMode extends EncodedEnum {
    public static final EnumCodec CODEC = new EnumCodec("tributary mux operation mode", MuxOperationMode.class, new UnknownValueFactory() {
        public EncodedEnum create(String name, int value) {
            return new MuxOperationMode(name, value);
        }
    });

    private MuxOperationMode(String name, int value) {
        super(name, value);
    }

    /** The mode of a code the terminal's definitions name; any other code throws IllegalArgumentException. */
    public static MuxOperationMode fromCode(int code) {
        return (MuxOperationMode) EncodedEnum.getEnumerationEntry(MuxOperationMode.class, code);
    }

    public int getCode() {
        return getEncoding();
    }
}
