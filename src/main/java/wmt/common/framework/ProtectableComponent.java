package wmt.common.framework;

/**
 * A component the protection screen can pair with another: where it is, its state, the
 * protection it has and the protections it can take.
 */
public interface ProtectableComponent extends ManagedItem {

    NodeWrapper getLocation();

    ManagerConfig getServiceState();

    ProtectionType getProtectionType();

    ProtectionType[] getPossibleProtectionTypes();

    /** The protections this component can form with the other one; none unless it knows the pairing rules. */
    default ProtectionType[] getProtectionTypesWith(ProtectableComponent other) {
        return new ProtectionType[0];
    }
}
