/*
 * Tree record that forwards every query to one logical protected component, so the tree always
 * shows the component's current state. It holds no data of its own apart from the wrapped
 * component.
 */
package wmt.common.framework;

import java.util.Set;

/**
 * Tree item wrapping a logical protected component.
 */
final class ProtectedServiceTreeNode implements ComponentRecord {

    /**
     * The only state; each accessor reads through it at call time.
     */
    private final AbstractLogicalProtectedComponent _component;

    
    /** Constructs a new instance wrapping the specified component. */
    public ProtectedServiceTreeNode(final AbstractLogicalProtectedComponent component) {
        super();

        _component = component;
    }

    
    /**
     * getChild and getComponent both return the wrapped component itself, under different static
     * types.
     */
    public final ConfigurableComponent getChild() {
        return _component;
    }
    
    public final Object getComponent() {
        return _component;
    }

    public final String getCustomName() {
        return _component.getCustomName();
    }

    public final ManagerConfig getServiceState() {
        return _component.getServiceState();
    }

    public final NodeWrapper getLocation() {
        return _component.getLocation();
    }

    public final Set getCompatibleProfiles() {
        return _component.getCompatibleProfiles();
    }

    /**
     * Always returns 0, so every pair of records compares equal; a stable sort such as
     * Collections.sort keeps them in their existing order.
     */
    public final int compareTo(final Object obj) {
        return 0;
    }

    public final String getName() {
        return _component.getName();
    }

    public final boolean isProtected() {
        return _component.isProtected();
    }

    public final SdhMode getConnectionType() {
        return _component.getConnectionType();
    }

    public final SdhMode getWaysideConnectionType() {
        return _component.getWaysideConnectionType();
    }

    public final ComponentValue getCircuitConnectable(final ConnectionType type) {
        return _component.getCircuitConnectable(type);
    }

    public final PhysicalLocation getPrimaryPhysicalLocation() {
        return _component.getPrimaryPhysicalLocation();
    }

    public final ProtectionType[] getPossibleProtectionTypes() {
        return _component.getPossibleProtectionTypes();
    }

    /**
     * The criteria record is passed straight to the component, which does the filtering.
     */
    public final ProtectionType[] getPossibleProtectionTypes(final ComponentRecord criteria) {
        return _component.getPossibleProtectionTypes(criteria);
    }

    public final ProtectionType getProtectionType() {
        return _component.getProtectionType();
    }

    public final ComponentType getType() {
        return _component.getType();
    }

}
