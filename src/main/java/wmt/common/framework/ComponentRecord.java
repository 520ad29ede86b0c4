package wmt.common.framework;

import java.util.Set;

/**
 * What the protection rules read of a component that may be paired: its type, state, place,
 * protection and circuit capabilities.
 */
public interface ComponentRecord extends ProtectableComponent {

    ComponentType getType();

    ManagerConfig getServiceState();

    PhysicalLocation getPrimaryPhysicalLocation();

    ProtectionType getProtectionType();

    ProtectionType[] getPossibleProtectionTypes();

    Set getCompatibleProfiles();

    SdhMode getConnectionType();

    ComponentValue getCircuitConnectable(ConnectionType type);
}
