package wmt.common.framework;

import unnamed.GroupKind;

/**
 * Checks of physical locations against the terminal's topology: the locations its kind of unit
 * has.
 */
public final class LocationChecks {

    private LocationChecks() {
    }

    /** The location is one of the topology's. */
    public static boolean isOnTopology(GroupKind topology, PhysicalLocation location) {
        return topology.find(location.getName()) != null;
    }

    /** The component of the context stands at one of the topology's locations. */
    public static boolean isOnTopology(GroupKind topology, ComponentContext context) {
        return topology.findByPath(context.getPath()) != null;
    }

    /** A route between the two locations stays on the topology: both are on it. */
    public static boolean isBetween(GroupKind topology, PhysicalLocation first, PhysicalLocation second) {
        return isOnTopology(topology, first) && isOnTopology(topology, second);
    }
}
