package unnamed;

/** Told of each change of a device. */
public interface DeviceListener {
    void deviceChanged(DeviceEvent event);
}
