package wmt.common.framework;

import unnamed.GroupKind;

/**
 * The ports of a unit kind, numbered from 1, and the physical component fitted at each port whose
 * type is known.
 */
public interface PortLocator {
    /** Takes the unit kind the ports are read for; the ports of another kind are let go. */
    void update(GroupKind kind);

    PhysicalComponent[] getComponents();

    /** The location of the port; IllegalArgumentException when the kind has no such port. */
    PhysicalLocation getPortLocation(GroupKind kind, int port);

    /** Records the type of the component fitted at the port. */
    void setPortType(GroupKind kind, ComponentType type, int port);
}
