/*
 * Wraps one side of a protected pair so the pairing rules see that side's own card for its type,
 * state, location, profiles and pairings. Only getProtectionType differs: it is read from the
 * separate protection record of the pair instead. The pair marker is used only for equality.
 */
package wmt.common.framework;

import java.util.Set;

/**
 * One side (primary or secondary) of a protected pair as the pairing rules see it: the side's own
 * card, carrying the protection of the pair it belongs to.
 */
final class ProtectableAdapter implements ComponentRecord {

    private final NsmMarker pair;
    private final ComponentRecord protection;
    private final ComponentRecord side;

    ProtectableAdapter(NsmMarker pair, ComponentRecord protection, ComponentRecord side) {
        this.pair = pair;
        this.protection = protection;
        this.side = side;
    }

    public ComponentType getType() {
        return side.getType();
    }

    public ManagerConfig getServiceState() {
        return side.getServiceState();
    }

    public NodeWrapper getLocation() {
        return side.getLocation();
    }

    public ProtectionType[] getProtectionTypesWith(ProtectableComponent other) {
        return side.getProtectionTypesWith(other);
    }

    public PhysicalLocation getPrimaryPhysicalLocation() {
        return side.getPrimaryPhysicalLocation();
    }

    /** The pair's protection, not the card's own. */
    public ProtectionType getProtectionType() {
        return protection.getProtectionType();
    }

    public ProtectionType[] getPossibleProtectionTypes() {
        return side.getPossibleProtectionTypes();
    }

    public Set getCompatibleProfiles() {
        return side.getCompatibleProfiles();
    }

    public SdhMode getConnectionType() {
        return side.getConnectionType();
    }

    public ComponentValue getCircuitConnectable(ConnectionType type) {
        return side.getCircuitConnectable(type);
    }

    /**
     * Two adapters are equal only when they hold the very same pair object and equal sides. The
     * same card wrapped for two different pairs therefore gives two unequal adapters.
     */
    public boolean equals(Object o) {
        return o instanceof ProtectableAdapter && ((ProtectableAdapter) o).pair == pair
            && ((ProtectableAdapter) o).side.equals(side);
    }

    /**
     * Built from the side alone, which agrees with equals: equal adapters always have equal sides.
     */
    public int hashCode() {
        return side.hashCode();
    }

    public String toString() {
        return side.toString();
    }
}
