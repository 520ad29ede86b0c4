package unnamed;

/**
 * The columns a circuit row holds for one of its contexts: the context, the port type and the
 * port count.
 */
public final class ContextMapping
{
    public final ColumnKey contextKey;
    public final ColumnKey typeKey;
    public final ColumnKey countKey;
    // Other names callers use: the context, the port type and the first port (start) columns.
    public final ColumnKey contextColumn;
    public final ColumnKey typeColumn;
    public final ColumnKey startColumn;

    public ContextMapping(ColumnKey contextKey, ColumnKey typeKey, ColumnKey countKey)
    {
        this.contextKey = contextColumn = contextKey;
        this.typeKey = typeColumn = typeKey;
        this.countKey = startColumn = countKey;
    }
}
