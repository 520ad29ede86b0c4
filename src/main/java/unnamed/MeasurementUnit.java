package unnamed;

/** The unit a sensor measures in, by the code the terminal gives in its unit column. */
public final class MeasurementUnit {
    private final int code;

    private MeasurementUnit(int code) {
        this.code = code;
    }

    public static MeasurementUnit fromCode(int code) {
        return new MeasurementUnit(code);
    }

    public int getCode() {
        return code;
    }

    public boolean equals(Object o) {
        return o instanceof MeasurementUnit && ((MeasurementUnit) o).code == code;
    }

    public int hashCode() {
        return code;
    }

    public String toString() {
        return String.valueOf(code);
    }
}
