package unnamed;

/**
 *
 * Supplies a value together with a count and the inputs used to read it.
 *
 */
public interface ValueSource2
{

    /**
     * Returns the value.
     */
    Object getValue();

    /**
     * Returns the count.
     */
    int getCount();

    /**
     * Returns the inputs.
     */
    ColumnKey[] getAccessors();
}
