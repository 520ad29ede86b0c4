package wmt.common.framework;

/**
 * Binds an alarm action to a port, known by its index.
 */
public interface PortBinding {

    int getIndex();
}
