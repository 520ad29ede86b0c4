package wmt.common.framework;

import java.util.Set;

import unnamed.ConnectionDescriptor;

/**
 * The connection side of a logical connectable component: its connection types, description,
 * protection types and profiles, as its CONNECTION model reports them. The component hears of
 * the model's changes while its service is prepared.
 */
final class ConnectableComponentImpl {

    private final LogicalConnectableComponent component;
    private final ConnectionDescriptor model;

    ConnectableComponentImpl(LogicalConnectableComponent component, ConnectionDescriptor model) {
        this.component = component;
        this.model = model;
    }

    SdhMode getConnectionType() {
        return model.getUnit();
    }

    SdhMode getWaysideConnectionType() {
        return model.getBaseUnit();
    }

    int getSizeFor(ConnectionType type) {
        return model.getSizeFor(type);
    }

    String getDescription() {
        return model.reportLoadFailure();
    }

    ProtectionType[] getPossibleProtectionTypes() {
        return model.getDescriptions();
    }

    Set getCompatibleProfiles() {
        return model.getTypes();
    }

    void addModelListeners() {
        ((ValidatableModel) model).addModelChangeListener(component);
    }

    void removeModelListeners() {
        ((ValidatableModel) model).removeModelChangeListener(component);
    }
}
