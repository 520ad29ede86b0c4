package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;
import wmt.common.framework.PortGroup;

/**
 * What a view registered with a diagram's dependency registry stands for: the connectable of a
 * component, of one circuit type (a PortDirection), at one of its ports.
 */
public final class PortDependency extends ConnectableMatcher
{
    public PortDependency(ComponentContext item, PortGroup kind, PortType port)
    {
        super(CircuitConnectable.of(item, (PortDirection) kind, port));
    }
}
