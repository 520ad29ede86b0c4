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

    public ContextMapping(ColumnKey contextKey, ColumnKey typeKey, ColumnKey countKey)
    {
        this.contextKey = contextKey;
        this.typeKey = typeKey;
        this.countKey = countKey;
    }
}
