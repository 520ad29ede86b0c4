package unnamed;

/** One column of the rows folded into one value by a Aggregator (SumAggregator: the column's sum). */
public final class AggregateSource extends CompositeValue {
    public AggregateSource(final RowSource rows, final Aggregator resolver, final ColumnKey column) {
        super(args -> {
            Object result = resolver.getDefault();
            for (int i = 0; i < rows.getRowCount(); i++)
                result = resolver.resolve(result, rows.getValue(i, column));
            return result;
        }, rows);
    }
}
