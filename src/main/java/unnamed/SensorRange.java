/*
 * Maps the SENSOR_RANGE codes 0, 1 and 2 to three shared instances. Each instance pairs its code
 * with a component type and a monitored flag; only code 0 is unmonitored.
 */
package unnamed;

import wmt.common.framework.ComponentType;

/**
 * A sensor's range as its SENSOR_RANGE code tells it: none (not monitored), one level or two.
 */
public final class SensorRange {
    public static final SensorRange NONE = new SensorRange(0, ComponentType.NONE, false);
    public static final SensorRange SINGLE = new SensorRange(1, ComponentType.LINK, true);
    public static final SensorRange DUAL = new SensorRange(2, ComponentType.DUAL_PROTECTED_LINK, true);
    /**
     * Indexed by code, so the array order must match each constant's code; fromCode relies on
     * that.
     */
    private static final SensorRange[] BY_CODE = { NONE, SINGLE, DUAL };

    private final int code;
    private final ComponentType type;
    private final boolean monitored;

    private SensorRange(int code, ComponentType type, boolean monitored) {
        this.code = code;
        this.type = type;
        this.monitored = monitored;
    }

    public static SensorRange fromCode(int code) {
        // Codes outside 0 to 2, e.g. 3 or -1, throw IllegalArgumentException instead of returning
        // null.
        if (code < 0 || code >= BY_CODE.length)
            throw new IllegalArgumentException("No sensor range " + code);
        return BY_CODE[code];
    }

    public ComponentType getType() {
        return type;
    }

    public boolean isMonitored() {
        return monitored;
    }

    public String toString() {
        return "SensorRange[" + code + "]";
    }
}
