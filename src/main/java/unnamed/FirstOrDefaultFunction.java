package unnamed;

/**
 *
 * {@link Evaluator} implementation which returns the value of the first entry
 * within a {@link Counter}, or a default value if there are no entries.
 *
 * @see #evaluate(Accessor[])
 */
final class FirstOrDefaultFunction implements Evaluator
{
    private RowSource operands;
    private Object defaultValue;
    private ColumnKey accessor;

    /**
     * Constructor. Initialize the state of the internal variables.
     * @param c
     *      The collection to get the first element of.
     * @param defaultValue
     *      The object to return when the collection is empty.
     * @param a
     *      The input used to read the value of the element.
     */
    FirstOrDefaultFunction(RowSource c, Object defaultValue, ColumnKey a)
    {
        this.operands = c;
        this.defaultValue = defaultValue;
        this.accessor = a;
    }

    /**
     * @return
     *      The value of the first element of the {@link #operands} or the
     *      default value if there are no elements.
     */
    public final Object evaluate(Accessor[] none)
    {
        // An empty counter yields the default. Otherwise index 0 is read through the accessor.
        if( operands.getCount() == 0 )
            return defaultValue;

        return operands.getValue(0, accessor);
    }
}
