package unnamed;

import wmt.common.framework.PortDirection;

/**
 * The component whose protection the protection layout shows: its context id with the port
 * direction and type looked at. The layout highlights the circuits with an end on that component.
 */
public final class ProtectionContext implements Presenter
{
    private final String contextId;
    private final PortDirection direction;
    private final PortType type;

    public ProtectionContext(String contextId, PortDirection direction, PortType type)
    {
        this.contextId = contextId;
        this.direction = direction;
        this.type = type;
    }

    public String getContextId()
    {
        return contextId;
    }

    public boolean appliesForCircuitHighlight(CircuitConnectable end, NodeConfig settings)
    {
        String path = end.getContextId().getId();
        return path.equals(contextId) || path.startsWith(contextId + ".");
    }
}
