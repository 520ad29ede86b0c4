package unnamed;

import wmt.common.framework.ComponentValue;
import wmt.common.framework.ConnectionType;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The circuits of a terminal as a component: its connectable of a connection type counts the
 * circuits of its circuit source. Components sort by name.
 */
public final class CircuitComponent extends ServiceComponentBase implements Comparable {
    private final CircuitSource circuits;

    public CircuitComponent(ServiceDescriptor descriptor, CircuitSource circuits) {
        super(descriptor);
        this.circuits = circuits;
        addServiceDependencies(circuits);
    }

    public ComponentValue getCircuitConnectable(ConnectionType type) {
        return new ComponentValue() {
            public int getCount() {
                return circuits.isEnabled() ? circuits.getCount() : 0;
            }
        };
    }

    public int compareTo(Object o) {
        return getName().compareTo(((CircuitComponent) o).getName());
    }
}
