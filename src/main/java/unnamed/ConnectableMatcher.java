package unnamed;

/**
 * A connectable as the diagram's items stand for it: which connection points are its own (the
 * same component, a compatible circuit type).
 */
public class ConnectableMatcher implements ModelTable, ContextItem
{
    private final CircuitConnectable connectable;

    public ConnectableMatcher(CircuitConnectable connectable)
    {
        this.connectable = connectable;
    }

    public boolean applies(CircuitConnectable other)
    {
        return connectable.getContextId().equals(other.getContextId()) && connectable.isCompatibleWith(other);
    }

    public wmt.common.framework.ComponentContext getContextId()
    {
        return connectable.getContextId();
    }

    /** The circuits with an end at the selected connectable. */
    public boolean appliesForCircuitHighlight(CircuitConnectable end, NodeConfig settings)
    {
        return applies(end);
    }
}
