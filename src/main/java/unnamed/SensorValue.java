package unnamed;

/**
 * What a channel shows: a level or a sensor state. EMPTY is a channel the terminal reported no row
 * for, UNKNOWN a channel not known at all; neither is present.
 */
public final class SensorValue {
    public static final SensorValue EMPTY = new SensorValue("Empty");
    public static final SensorValue UNKNOWN = new SensorValue("Unknown");

    private final Object value;

    private SensorValue(Object value) {
        this.value = value;
    }

    public static SensorValue of(Level level) {
        return new SensorValue(level);
    }

    public static SensorValue of(SensorState state) {
        return new SensorValue(state);
    }

    public boolean isPresent() {
        return this != EMPTY && this != UNKNOWN;
    }

    public boolean equals(Object o) {
        if (this == EMPTY || this == UNKNOWN || o == EMPTY || o == UNKNOWN) return this == o;
        return o instanceof SensorValue && value.equals(((SensorValue) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value.toString();
    }
}
