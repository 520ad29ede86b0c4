package wmt.common.framework;

/**
 * The alarm state of a component or node, as its headers and the alarm bar show it: nothing read
 * yet (NO_DATA), nothing raised (OK), or the worst severity raised. Ordered from NO_DATA up.
 */
public enum AlarmState {
    NO_DATA, OK, WARNING, MINOR, MAJOR, CRITICAL;

    /** Nothing raised; no level known. */
    public static final AlarmState NONE = OK, UNDEFINED = NO_DATA;

    public boolean isWorseThan(AlarmState other) {
        return other == null || ordinal() > other.ordinal();
    }

    public boolean isHigherThan(AlarmState other) {
        return isWorseThan(other);
    }

    /** The state of a raised alarm of the severity. */
    public static AlarmState of(Severity severity) {
        switch (severity) {
            case CRITICAL: return CRITICAL;
            case MAJOR: case ERROR: return MAJOR;
            case MINOR: return MINOR;
            case WARNING: case INDETERMINATE: return WARNING;
            default: return OK;
        }
    }
}
