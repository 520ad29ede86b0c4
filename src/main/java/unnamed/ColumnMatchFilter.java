package unnamed;

/**
 * The rows of a table, by row index, whose column holds the given value.
 */
final class ColumnMatchFilter implements ObjectPredicate
{
    private final RowSource rows;
    private final ColumnKey column;
    private final Object value;

    ColumnMatchFilter(RowSource rows, ColumnKey column, Object value)
    {
        this.rows = rows;
        this.column = column;
        this.value = value;
    }

    public boolean applies(Object index)
    {
        return java.util.Objects.equals(rows.getValue(((Integer) index).intValue(), column), value);
    }
}
