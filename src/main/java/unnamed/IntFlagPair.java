package unnamed;

/**
 * A pair of an integer and a boolean
 */
final class IntFlagPair
{
    /**
     * There are no setters, so both values stay as given to the constructor.
     */
    private boolean enabled;
    private int count;

    /**
     * Instantiates and saves the pair
     * 
     * @param count
     *                      the count
     * 
     * @param enabled
     *                      a status indicator
     */
    public IntFlagPair(final int count, final boolean enabled)
    {
        this.count = count;
        this.enabled = enabled;
    }

    /**
     * Returns the count
     * 
     * @return the count
     */
    public int getCount()
    {
        return count;
    }

    /**
     * Returns the status indicator
     * 
     * @return the status indicator
     */
    public boolean isEnabled()
    {
        return enabled;
    }
}
