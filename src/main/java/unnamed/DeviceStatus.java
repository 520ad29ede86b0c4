package unnamed;

/**
 * The status of a device that a state depends on: whether it is available and connected.
 */
public interface DeviceStatus
{
	boolean isAvailable();

	boolean isConnected();
}
