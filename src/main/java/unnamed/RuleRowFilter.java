package unnamed;

/**
 * The rows of a table that the current row filter keeps, by row index.
 */
final class RuleRowFilter implements Evaluator
{
    private final Accessor filter;
    private final RowSource rows;

    RuleRowFilter(Accessor filter, RowSource rows)
    {
        this.filter = filter;
        this.rows = rows;
    }

    public Object evaluate(Accessor[] args)
    {
        final ItemFilter rule = (ItemFilter) filter.getValue();
        return (ObjectPredicate) index -> rule.applies(new IndexedTable(rows, ((Integer) index).intValue()));
    }
}
