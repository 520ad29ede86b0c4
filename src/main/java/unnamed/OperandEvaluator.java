package unnamed;

/**
 *
 * {@link Evaluator} implementation which simply returns the value
 * of a given {@link Accessor}, which is an {@link EncodedEnum}, as
 * a String.
 *
 * @see #evaluate(Accessor[])
 */
final class OperandEvaluator implements Evaluator
{
    private Accessor operand;

    /**
     * Constructor.
     * @param a
     *      The accessor whose value is used to get a String name.
     */
    OperandEvaluator(Accessor a)
    {
        operand = a;
    }

    /**
     * Return the String name of the EncodedEnum operand that this evaluator was
     * constructed with.  The given parameters are ignored.
     *
     * @param none
     *          Ignored.
     * @return
     *          The String name of the captured {@link Accessor}'s value
     */
    public final Object evaluate(Accessor[] none)
    {
        // The operand's value must be an EncodedEnum: any other type throws ClassCastException,
        // and a null value throws NullPointerException.
        return ((EncodedEnum)operand.getValue()).getName();
    }
}
