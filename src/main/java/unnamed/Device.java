package unnamed;

import java.net.InetAddress;

/**
 * A device that the device service reports: its id, its network address and whether it is active.
 */
public final class Device {
    private final DeviceId id;
    private final InetAddress address;
    private final boolean active;

    public Device(DeviceId id, InetAddress address, boolean active) {
        Preconditions.checkNoNulls(id, address);
        this.id = id;
        this.address = address;
        this.active = active;
    }

    public DeviceId getId() {
        return id;
    }

    public InetAddress getAddress() {
        return address;
    }

    public boolean isActive() {
        return active;
    }
}
