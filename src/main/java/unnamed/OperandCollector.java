package unnamed;

import java.util.ArrayList;

/**
 *
 * Returns an {@link ArrayList} containing the values of all
 * the entries within a {@link Counter}, read using a given {@link Input}.
 *
 * @see #evaluate(Accessor[])
 */
final class OperandCollector implements Evaluator
{
    private RowSource operands;
    private ColumnKey accessor;

    /**
     * Constructor. Initialize the state of the internal variables.
     * @param operands
     *      The collection of elements to get the values of.
     * @param accessor
     *      The input used to read the value of each element.
     */
    OperandCollector(RowSource operands,
            ColumnKey accessor)
    {
        this.operands = operands;
        this.accessor = accessor;
    }

    /**
     * @param none
     *      Ignored.
     * @return
     *      A list containing the values of all entries.
     */
    public final Object evaluate(Accessor[] none)
    {
        ArrayList result = new ArrayList();

        // The count is re-read on each pass. Values are added in index order, and an empty counter
        // gives an empty list, never null.
        for( int i = 0; i < operands.getCount(); ++i )
        {
            result.add(
                    operands.getValue(i, accessor) );
        }
        return result;
    }
}
