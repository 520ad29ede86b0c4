package unnamed;

/**
 * The two columns a table row holds for one end of a circuit: the connectable and its range.
 */
public final class BindingPair
{
    public final ColumnKey connectable;
    public final ColumnKey range;
    /** Other names the callers use for the two columns. */
    public final ColumnKey circuit, terminalKey, rangeKey;

    public BindingPair(ColumnKey connectable, ColumnKey range)
    {
        this.connectable = connectable;
        this.range = range;
        this.circuit = this.terminalKey = connectable;
        this.rangeKey = range;
    }
}
