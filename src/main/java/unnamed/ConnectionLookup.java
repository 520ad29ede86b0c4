package unnamed;

/**
 * The number of circuits in the circuit table of a scope (the split circuit model's form of the
 * terminal's circuit count); it is read only.
 */
final class ConnectionLookup implements Operation
{
    private final Scope scope;
    private final MonitorSettings circuits;

    ConnectionLookup(Scope scope, MonitorSettings circuits)
    {
        this.scope = scope;
        this.circuits = circuits;
    }

    public OutputTarget[] getOperands()
    {
        return new OutputTarget[] {circuits};
    }

    public Object operate()
    {
        return new DecimalValue(circuits.getRowCount());
    }

    public void inverse(Object value)
    {
    }
}
