package unnamed;

/**
 * Holds the selected index in a list.
 *
 */
public interface IndexedSelector {
    /**
     * Gets the selected index in a list.
     *
     * @return the selected index in a list
     */
    int getIndex();

    /**
     * Sets the selected index in a list.
     * @param index the selected index in a list
     */
    void setIndex(int index);
}
