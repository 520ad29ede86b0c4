package unnamed;

/**
 * The two columns a table row holds for one end of a circuit: the connectable and its range.
 */
public final class BindingPair
{
    public final ColumnKey connectable;
    public final ColumnKey range;

    public BindingPair(ColumnKey connectable, ColumnKey range)
    {
        this.connectable = connectable;
        this.range = range;
    }
}
