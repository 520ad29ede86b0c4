package unnamed;

/**
 * The STM multiplexer's NMS transport mode, DisplayOptions' precision (StmMuxModel names it
 * TransportMode, SelectionModelPanel SelectionValue), read from the terminal's NMS_TRANSPORT_MODE.
 * Only NONE is named in the program (no enumeration of the object definitions names the modes):
 * each other code reads as an "Unknown(code)" entry, kept and written back with its code.
 */
public final class Precision extends EncodedEnum {
    public static final Precision NONE = new Precision("None", 0);

    public static final EnumCodec CODEC = new EnumCodec("NMS transport mode", Precision.class, new UnknownValueFactory() {
        public EncodedEnum create(String name, int value) {
            return new Precision(name, value);
        }
    });

    private Precision(String name, int value) {
        super(name, value);
    }
}
