package unnamed;

/**
 * The state of a channel as the terminal codes it. UNKNOWN stands until a state has been read.
 */
public final class ChannelState {
    public static final ChannelState UNKNOWN = new ChannelState(-1);

    private final int code;

    private ChannelState(int code) {
        this.code = code;
    }

    /** IllegalArgumentException for a negative code, which no state has. */
    public static ChannelState fromCode(int code) {
        if (code < 0)
            throw new IllegalArgumentException("Unknown channel state " + code);
        return new ChannelState(code);
    }

    public int getCode() {
        return code;
    }

    public boolean equals(Object other) {
        return other instanceof ChannelState && ((ChannelState) other).code == code;
    }

    public int hashCode() {
        return code;
    }

    public String toString() {
        return this == UNKNOWN ? "Unknown" : String.valueOf(code);
    }
}
