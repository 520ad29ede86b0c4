package unnamed;

/**
 * Interface for an object whose value can be set and reset.
 */
public interface Settable
{
    boolean isEnabled();

    /**
     * @param newState
     *      The new value
     */
    void setValue(Updatable newState);

    /**
     * Reset the internal value.
     */
    void reset();

    /**
     * Tells whether a value is currently set.
     */
    boolean isSet();
}
