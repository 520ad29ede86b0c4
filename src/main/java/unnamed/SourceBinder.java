package unnamed;

/** Binds a table to its row whose key column holds a value (a channel's row by its frame). */
final class SourceBinder
{
    private final RowSource rows;
    private final ColumnKey key;
    private final Object value;

    SourceBinder(RowSource rows, ColumnKey key, Object value)
    {
        this.rows = rows;
        this.key = key;
        this.value = value;
    }

    /** The rows whose key is the value: the bound row, first. */
    RowSource bind()
    {
        return new FilteredTable(rows, key, value);
    }

    /** A module following the scope's protection pairings (TransactionalModel's second listener). */
    static Module create(Scope scope)
    {
        return new DelegatingNode(new ScopeAdapter(scope));
    }
}
