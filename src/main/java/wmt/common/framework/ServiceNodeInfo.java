/*
 * Adapts a logical ring component to the ComponentInfo view used by RingPortCounter, mapping each
 * query onto a node method. Loadable and outgoing index come from the primary side, removable and
 * incoming index from the secondary side. It holds only the node and reads it on every call.
 */
package wmt.common.framework;

import unnamed.Settings;
import unnamed.ComponentKind;
import unnamed.ColorKey;

/**
 * Adapter exposing the properties of a service node as component information.
 */
final class ServiceNodeInfo implements ComponentInfo {

    private LogicalRingComponent _node;


    /** Constructs a new instance that holds the specified node. */
    ServiceNodeInfo(final LogicalRingComponent node) {
        super();

        _node = node;
    }


    public final ValidatableModel createConnectable(final ComponentKind type,
            final ColorKey key, final boolean enableNetwork) {

        // The model is cast to ServiceInterface, so a model of another type raises
        // ClassCastException; it is then registered as a service dependency of the node before
        // being returned.
        final ServiceInterface connectable
            = (ServiceInterface) _node.getModel(type, key, true);

        _node.addServiceDependencies(connectable);

        return connectable;
    }


    public final void setRingConfiguration(final Settings ring) {
        // The ring settings are registered with the node as a monitored model.
        _node.addMonitoredModel(ring);
    }


    public final String getDisplayName() {
        return _node.getCustomName();
    }


    public final String getLabel() {
        return _node.getID();
    }


    public final PhysicalLocation getPrimaryLocation() {
        return _node.getPrimaryPhysicalLocation();
    }


    public final PhysicalLocation getSecondaryLocation() {
        return _node.getSecondaryPhysicalLocation();
    }


    /**
     * getId and getTypeName return the primary and secondary IDs; RingPortCounter uses these as
     * the NMS label types for terminations 0 and 1.
     */
    public final String getId() {
        return _node.getPrimaryID();
    }


    public final String getTypeName() {
        return _node.getSecondaryID();
    }


    public final boolean isLoadable() {
        return _node.isPrimaryAvailable();
    }


    public final int getOutgoingIndex(final ConnectionType connectionType) {
        return _node.getPrimaryConnectionPortCount(connectionType);
    }


    public final boolean isRemovable() {
        return _node.isSecondaryAvailable();
    }


    public final int getIncomingIndex(final ConnectionType connectionType) {
        return _node.getSecondaryConnectionPortCount(connectionType);
    }


    public final ProtectionType getProtectionType() {
        return _node.getProtectionType();
    }

}
