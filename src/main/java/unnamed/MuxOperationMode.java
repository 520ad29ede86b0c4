package unnamed;

/**
 * The tributary mux operation mode codes (ENUM_STXN_TRIB_CONFIG_MUX_OPERATION_MODE), the STM
 * multiplexer's clock mode (StmMuxModel names it ClockMode, DisplayOptions its unit). Only DEFAULT,
 * an STM model's mode until the terminal's is read, is named in the program: each other code gets
 * its entry on first use and its name from the object definitions.
 */
public final class MuxOperationMode extends EncodedEnum {
    public static final MuxOperationMode DEFAULT = new MuxOperationMode("Default", 0);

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
