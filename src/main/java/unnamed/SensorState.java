package unnamed;

/**
 * The state a sensor reports: disabled, or enabled and normal, low or high. A state other than
 * disabled is active.
 */
public final class SensorState {
    public static final SensorState DISABLED = new SensorState(0, "Disabled");
    public static final SensorState NORMAL = new SensorState(1, "Normal");
    public static final SensorState LOW = new SensorState(2, "Low");
    public static final SensorState HIGH = new SensorState(3, "High");
    private static final SensorState[] BY_CODE = { DISABLED, NORMAL, LOW, HIGH };

    private final int code;
    private final String name;

    private SensorState(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /** IllegalArgumentException for an unknown code. */
    public static SensorState fromCode(int code) {
        if (code < 0 || code >= BY_CODE.length)
            throw new IllegalArgumentException("Unknown sensor state " + code);
        return BY_CODE[code];
    }

    public boolean isActive() {
        return this != DISABLED;
    }

    public int getCode() {
        return code;
    }

    public String toString() {
        return name;
    }
}
