package wmt.common.components;

/**
 * The ring connections of a ring protection: how many are requested and the fewest allowed.
 */
public interface RingSettings {
    int getMinimumConnections();

    int getConnections();
}
