package wmt.common.components;

/**
 * The connections and bandwidth a port has in use, out of what it can carry.
 */
public interface CapacityModel {
    boolean isLoaded();

    int getUsedConnections();

    int getUsedBandwidth();

    int getMaxConnections();

    int getMaxBandwidth();

    boolean isOverCapacity();

    /** Whether a further connection may be made. */
    boolean allowsConnections();
}
