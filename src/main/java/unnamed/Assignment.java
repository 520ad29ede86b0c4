package unnamed;

/**
 * Sets an operand to a value.
 */
interface Assignment
{
    /**
     * @param setting the value to assign
     * @param values  the operands the value may be computed from
     */
    void setValue(Object setting, Accessor[] values);
}
