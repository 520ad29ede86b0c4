package unnamed;

/**
 * The container an SDH tributary's first level is mapped into: the STM mux's frame type
 * (StmMuxModel and SignalSettingsPanel name it FrameType). TUG3 is the SDH frame (AU-4: a VC4 of
 * three TUG3s), VC3 the SONET frame (AU-3); the terminal's codes are the bus container's
 * (VirtualContainerType: 1 VC4, 2 VC3).
 */
public enum ContainerType {
    TUG3(1),
    VC3(2);

    /** The frame types' names. */
    public static final ContainerType SDH = TUG3, SONET = VC3;

    private final int code;

    ContainerType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The frame type of a code; any other code throws IllegalArgumentException. */
    public static ContainerType fromCode(int code) {
        for (ContainerType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException();
    }
}
