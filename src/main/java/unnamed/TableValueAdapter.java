package unnamed;

/**
 * The validator of a circuit table, made anew as the table changes.
 */
final class TableValueAdapter implements Evaluator
{
    private final MonitorSettings table;

    TableValueAdapter(MonitorSettings table)
    {
        this.table = table;
    }

    public Object evaluate(Accessor[] args)
    {
        return new CircuitTableValidator(table);
    }
}
