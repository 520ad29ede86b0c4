package unnamed;

/**
 * The columns of the one-row table SensorQueryFactory makes for a component context.
 */
public final class QueryColumns
{
    public static final ColumnKey TYPE = new SimpleColumnKey("Type", false);
    public static final ColumnKey NAME = new SimpleColumnKey("Name", false);
    public static final ColumnKey LABEL = new SimpleColumnKey("Label", false);
}
