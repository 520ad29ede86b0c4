package unnamed;

/**
 * The model of a device, refreshed as a whole.
 */
public interface DeviceModel {
    void refreshAll();
}
