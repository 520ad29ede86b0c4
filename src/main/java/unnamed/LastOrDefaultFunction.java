package unnamed;

/**
 *
 * {@link Evaluator} implementation which returns the value of the last entry
 * within a {@link Counter}, or a default value if there are no entries.
 *
 * @see #evaluate(Accessor[])
 */
final class LastOrDefaultFunction implements Evaluator
{
    private RowSource operands;
    private Object defaultValue;
    private ColumnKey accessor;

    /**
     * Constructor. Initialize the state of the internal variables.
     * @param c
     *      The collection to get the last element of.
     * @param defaultValue
     *      The object to return when the collection is empty.
     * @param a
     *      The input used to read the value of the element.
     */
    LastOrDefaultFunction(RowSource c, Object defaultValue, ColumnKey a)
    {
        this.operands = c;
        this.defaultValue = defaultValue;
        this.accessor = a;
    }

    /**
     * @return
     *      The value of the last element of the {@link #operands} or the
     *      default value if there are no elements.
     */
    public final Object evaluate(Accessor[] none)
    {
        // An empty counter yields the default, which may be null.
        if( operands.getCount() == 0 )
            return defaultValue;

        // The last element sits at count - 1; for example, with 3 entries index 2 is read.
        return operands.getValue(operands.getCount() - 1, accessor);
    }
}
