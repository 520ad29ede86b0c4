package wmt.common.framework;

/**
 * The bus or path between two ends of the terminal: its local and remote ends, or its primary
 * and secondary ports, and whether it is available and working.
 */
public interface BusHandle extends Dependency {

    PortNode getPrimary();

    PortNode getSecondary();

    boolean hasLocalEnd();

    boolean hasRemoteEnd();

    PortNode getLocalEnd();

    PortNode getRemoteEnd();

    boolean isAvailable();

    boolean isOperational();

    String getDescription();
}
