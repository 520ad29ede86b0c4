package unnamed;

/**
 *
 * Implements the {@link Operation} interface which returns the value of the
 * first entry whose key matches the configured search {@link #key}, or a
 * default result if none does.
 *
 */
final class ReduceOperation implements Operation
{
    private ColumnKey keyAccessor;
    private ColumnKey valueAccessor;
    private RowSource operands;
    private Object key;
    private Object defaultResult;

    /**
     * Constructor.
     * @param c
     *  The entries to search.
     * @param matchValue
     *  The key to search for.
     * @param searchValueAccessor
     *  The input used to read the key of each entry.
     * @param resultAccessor
     *  The input used to read the result from the matching entry.
     * @param defaultResult
     *  The object to return if no entry matches.
     */
    ReduceOperation(RowSource c,
            Object matchValue,
            ColumnKey searchValueAccessor,
            ColumnKey resultAccessor,
            Object defaultResult)
    {
        this.operands = c;
        this.key = matchValue;
        this.keyAccessor = searchValueAccessor;
        this.valueAccessor = resultAccessor;
        this.defaultResult = defaultResult;
    }

    /**
     * Not supported.
     */
    public final void inverse(Object newValue)
    {
        // Values cannot be written back; operate only reads.
        throw new UnsupportedOperationException();
    }

    public final Object operate()
    {
        for( int i = 0; i < operands.getCount(); ++i )
        {
            // A null search key throws NullPointerException. Entries whose key reads as null just
            // do not match. The first match wins, and later duplicates are ignored.
            if( this.key.equals(
                    operands.getValue(i, keyAccessor)) )
            {
                return operands.getValue(i, valueAccessor);
            }
        }
        // Returned when nothing matches, and also for an empty counter.
        return defaultResult;
    }

    public final OutputTarget[] getOperands()
    {
        // The counter is the only operand reported.
        return new OutputTarget[]
            {
                operands
            };
    }
}
