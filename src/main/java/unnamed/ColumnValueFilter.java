package unnamed;

/**
 * A row filter that keeps the rows whose column holds the accessor's current value.
 */
final class ColumnValueFilter implements Evaluator
{
    private final ColumnKey column;
    private final Accessor value;

    ColumnValueFilter(ColumnKey column, Accessor value)
    {
        this.column = column;
        this.value = value;
    }

    public Object evaluate(Accessor[] args)
    {
        final Object wanted = value.getValue();
        return (ItemFilter) row -> java.util.Objects.equals(row.getValueAt(column), wanted);
    }
}
