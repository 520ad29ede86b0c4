package unnamed;

import java.util.EventObject;

/**
 * Tells a DeviceListener what happened to a device (its source).
 */
public final class DeviceEvent extends EventObject {
    private final DeviceEventType type;

    public DeviceEvent(Device source, DeviceEventType type) {
        super(source);
        this.type = type;
    }

    public DeviceEventType getType() {
        return type;
    }
}
