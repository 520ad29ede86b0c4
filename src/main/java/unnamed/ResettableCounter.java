package unnamed;

/**
 * An object that counts something.
 */
public interface ResettableCounter
                extends IndexedItemList
{
    /**
     * Resets the count
     */
    public void reset();

    /**
     * Resets the count to the given value
     * 
     * @param count
     *                  the total number of entries
     */
    public void resetTo(final int count);
}
