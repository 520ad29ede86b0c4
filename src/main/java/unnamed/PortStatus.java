package unnamed;

/**
 * The state of one port: whether it and its configuration are enabled, whether it is up, and
 * whether its connection is resolved.
 */
public interface PortStatus {
    Accessor getPortEnabled();

    Accessor getConfigEnabled();

    boolean isUp();

    boolean isResolved();
}
