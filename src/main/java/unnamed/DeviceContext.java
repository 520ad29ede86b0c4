package unnamed;

/**
 * The context a device agent works in.
 */
public interface DeviceContext {
}
