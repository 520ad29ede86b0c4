package unnamed;

/**
 * Counts the flagged rows of a row set, limited to the row count.
 */
final class CountValue implements Evaluator
{
    
    public final Object evaluate(final Accessor[] nodes)
    {
        final RowSource ay;
        final int result;
        final int newCount;
        ay = (RowSource)nodes[0].getValue();
        result = countEnabled(ay) - 1;
        
        // countEnabled starts at one, so one is taken off; the cap keeps the result within the row
        // count. For example, 3 rows with 1 flagged gives 1, all flagged gives 3, and no rows gives 0.
        newCount = Math.min(result, ay.getRowCount());
        
        return new DecimalValue(newCount);
    }
    

    /**
     * Returns one plus the number of rows whose flag is set.
     */
    public static int countEnabled(final RowSource ay)
    {
        int total;
        int i;
        
        total = 1;
        for (i = 0; i < ay.getRowCount(); i++)
        {
            // Each flag must be a non-null Boolean, or unboxing throws.
            if ((Boolean)ay.getValue(i, Attributes2.ENABLED))
            {
                total++;
            }
        }
        return total;
    }
    
}
