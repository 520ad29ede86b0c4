package unnamed;

/**
 * Keeps the rows that hold a value in the column.
 */
final class HasValueFilter implements ItemFilter
{
    private final ColumnKey column;

    HasValueFilter(ColumnKey column)
    {
        this.column = column;
    }

    public boolean applies(Instance row)
    {
        return row.getValueAt(column) != null;
    }
}
