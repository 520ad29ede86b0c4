package unnamed;

/** Tells which connection points a selected connectable can be connected to. */
public final class ConnectableMatcher implements ModelTable
{
    private final CircuitConnectable connectable;

    public ConnectableMatcher(CircuitConnectable connectable)
    {
        this.connectable = connectable;
    }

    public boolean applies(CircuitConnectable other)
    {
        return connectable.isCompatibleWith(other);
    }

    /** The circuits with an end the selected connectable can be connected to. */
    public boolean appliesForCircuitHighlight(CircuitConnectable end, NodeConfig settings)
    {
        return applies(end);
    }
}
