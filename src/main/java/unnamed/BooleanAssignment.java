package unnamed;

/**
 * A helper class used to set a Boolean operand.
 *
 */
final class BooleanAssignment implements Assignment
{
    private Accessor target;
    /**
     * Sets the Boolean operand on which to perform the assignment.
     * @param operand  the operand on which to set the value
     */
    BooleanAssignment(final Accessor operand)
    {
        target = operand;
    }

    /**
     * Sets the operand's value to a Boolean value.
     *
     * @param setting the value to assign
     * @param values  ignored
     */
    public final void setValue(final Object setting, final Accessor[] values)
    {
        // The setting must be a Boolean or null, otherwise ClassCastException is thrown. The
        // values argument is not used.
        target.setValue((Boolean) setting);
    }
}
