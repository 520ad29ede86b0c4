package unnamed;

/** What happened to a device. */
public enum DeviceEventType {
    ADDED, UPDATED, RECONNECTED, REMOVED
}
