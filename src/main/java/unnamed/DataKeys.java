/*
 * Holds the shared keys of terminal values the sensor models poll. Each key's kind is the string
 * of its field name with no qualifier, so it equals any other DataKey built from that string with
 * a null qualifier.
 */
package unnamed;

/**
 * The keys of the values the sensor models poll from the terminal.
 */
public final class DataKeys {
    /**
     * Only the static keys are used; the private constructor keeps the class from being
     * instantiated.
     */
    private DataKeys() {
    }

    /**
     * With a null qualifier, each key's toString is just its name.
     */
    public static final DataKey ALARM_STATES = new DataKey("ALARM_STATES", null);
    public static final DataKey CHANNEL_READING = new DataKey("CHANNEL_READING", null);
    public static final DataKey CHANNEL_STATE = new DataKey("CHANNEL_STATE", null);
    public static final DataKey CHANNEL_TIME = new DataKey("CHANNEL_TIME", null);
    public static final DataKey ETHERNET_DAILY_DATA = new DataKey("ETHERNET_DAILY_DATA", null);
    public static final DataKey ETHERNET_DAY_INVALID_BIN = new DataKey("ETHERNET_DAY_INVALID_BIN", null);
    public static final DataKey ETHERNET_DAY_TIMESTAMP = new DataKey("ETHERNET_DAY_TIMESTAMP", null);
    public static final DataKey FIRST_LEVEL = new DataKey("FIRST_LEVEL", null);
    public static final DataKey RANGE_END = new DataKey("RANGE_END", null);
    public static final DataKey RANGE_START = new DataKey("RANGE_START", null);
    public static final DataKey SECOND_LEVEL = new DataKey("SECOND_LEVEL", null);
    public static final DataKey SENSOR_RANGE = new DataKey("SENSOR_RANGE", null);
    public static final DataKey SENSOR_STATE = new DataKey("SENSOR_STATE", null);
}
