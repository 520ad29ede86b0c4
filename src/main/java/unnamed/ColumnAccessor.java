package unnamed;

/** One column of a bound row (SourceBinder) as a value; writes go to that cell. */
final class ColumnAccessor extends CompositeValue
{
    ColumnAccessor(final RowSource row, final ColumnKey column)
    {
        super(new Accessor[] {ValueWrapper.wrap(row)},
                args -> row.getRowCount() > 0 ? row.getValue(0, column) : null,
                (value, args) -> row.setValue(0, column, value));
    }
}
