package unnamed;

/**
 * Values read from a whole table.
 */
final class RowAccessors
{
    private RowAccessors()
    {
    }

    /** Whether the table has any row. */
    static Accessor of(final RowSource rows)
    {
        return new CompositeValue(args -> Boolean.valueOf(rows.getRowCount() > 0), rows);
    }
}
