package unnamed;

/**
 * FilteredTable's filter that keeps the rows whose value in one column equals a given value.
 */
final class InputValue implements ObjectPredicate
{
    private final RowSource source;
    private final ColumnKey column;
    private final Object value;

    InputValue(RowSource source, ColumnKey column, Object value)
    {
        this.source = source;
        this.column = column;
        this.value = value;
    }

    public boolean applies(Object row)
    {
        return value.equals(source.getValue(((Integer) row).intValue(), column));
    }
}
