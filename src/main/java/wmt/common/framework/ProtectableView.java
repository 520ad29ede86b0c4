package wmt.common.framework;

import java.util.Set;

/**
 * A logical component as the pairing rules see it: every answer is the component's own.
 */
final class ProtectableView implements ComponentRecord {

    private final ComponentRecord component;

    ProtectableView(ComponentRecord component) {
        this.component = component;
    }

    public ComponentType getType() {
        return component.getType();
    }

    public ManagerConfig getServiceState() {
        return component.getServiceState();
    }

    public NodeWrapper getLocation() {
        return component.getLocation();
    }

    public ProtectionType[] getProtectionTypesWith(ProtectableComponent other) {
        return component.getProtectionTypesWith(other);
    }

    public PhysicalLocation getPrimaryPhysicalLocation() {
        return component.getPrimaryPhysicalLocation();
    }

    public ProtectionType getProtectionType() {
        return component.getProtectionType();
    }

    public ProtectionType[] getPossibleProtectionTypes() {
        return component.getPossibleProtectionTypes();
    }

    public Set getCompatibleProfiles() {
        return component.getCompatibleProfiles();
    }

    public SdhMode getConnectionType() {
        return component.getConnectionType();
    }

    public ComponentValue getCircuitConnectable(ConnectionType type) {
        return component.getCircuitConnectable(type);
    }

    public boolean equals(Object o) {
        return o instanceof ProtectableView && ((ProtectableView) o).component.equals(component);
    }

    public int hashCode() {
        return component.hashCode();
    }

    public String toString() {
        return component.toString();
    }
}
