package unnamed;

/** Tells which connection points a selected connectable can be connected to. */
public final class ConnectableMatcher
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
}
