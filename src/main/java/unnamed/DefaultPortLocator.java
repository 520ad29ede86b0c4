/*
 * Maps one-based port numbers to a group kind's distinct PRIMARY locations and records which
 * component type is fitted at each such location. The fitted components live in one map keyed by
 * location, guarded by this object's lock; update clears it when a different kind object is given,
 * and setPortType adds or replaces an entry only when the type changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import wmt.common.framework.ComponentType;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalComponent2;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PortLocator;
import wmt.common.framework.PortRole;

/**
 * Port n of a unit kind is the kind's n-th location (the first side of a pair); a port whose
 * component type is set holds a component of that type, named by the formatter.
 */
public final class DefaultPortLocator implements PortLocator {
    private final TextFormatter formatter;
    private final Owner owner;
    private final Map components = new TreeMap();
    private GroupKind kind;

    public DefaultPortLocator(TextFormatter formatter, Owner owner) {
        this.formatter = formatter;
        this.owner = owner;
    }

    public synchronized void update(GroupKind kind) {
        // Compared by identity, so passing the same kind object again keeps the fitted components.
        if (kind != this.kind) {
            this.kind = kind;
            components.clear();
        }
    }

    public synchronized PhysicalComponent[] getComponents() {
        return (PhysicalComponent[]) components.values().toArray(new PhysicalComponent[components.size()]);
    }

    public PhysicalLocation getPortLocation(GroupKind kind, int port) {
        List ports = new ArrayList();
        PhysicalLocation[] locations = kind.getLocations();
        for (int i = 0; i < locations.length; i++) {
            // Repeats are dropped, so locations A, B (secondary), A, C give ports A and C: port 2
            // is C and port 3 throws.
            if (locations[i].getRole() == PortRole.PRIMARY && !ports.contains(locations[i])) {
                ports.add(locations[i]);
            }
        }
        if (port < 1 || port > ports.size()) {
            throw new IllegalArgumentException("No port " + port + " on " + kind.getName());
        }
        return (PhysicalLocation) ports.get(port - 1);
    }

    public synchronized void setPortType(GroupKind kind, ComponentType type, int port) {
        PhysicalLocation location = getPortLocation(kind, port);
        PhysicalComponent fitted = (PhysicalComponent) components.get(location);
        // An entry of the same type is kept as is, so asking again builds no new component.
        if (fitted == null || fitted.getType() != type) {
            components.put(location, new PhysicalComponent2(type, formatter.format(type, location.getContext()), owner, location));
        }
    }
}
