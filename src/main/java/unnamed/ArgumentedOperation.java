package unnamed;

/**
 * An operation that passes some other operations results as arguments
 * to an operation.  
 */
final class ArgumentedOperation
                extends CompositeValue
{
    /**
     * Instantiates an operation which will operate over several operands.
     * 
     * @param eval
     *                     applied to the output of the constituent
     *                     operations to get the result
     * 
     * @param operands
     *                     the constituent operations
     */
    ArgumentedOperation(final Evaluator eval,
                    final Accessor... operands)
    {
        // All behavior comes from CombinedOperand; operands may be an empty array, since it is a
        // varargs parameter.
        super(eval, operands);
    }
}
