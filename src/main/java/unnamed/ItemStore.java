package unnamed;

/**
 * A store of items per destination
 */
public interface ItemStore 
extends ObjectRegistry, wmt.common.framework.ServiceInterface
{
    /**
     * Returns the items of the specified destination
     * 
     * @param selected the destination
     * @return the items
     */
    public wmt.common.framework.ComponentEntry[] getItems(Destination selected);



    /**
     * Adds the specified item to the destination
     * 
     * @param selected
     *            the destination containing the item
     * @param item
     *            the item to add
     */
    void addItem(Destination selected, wmt.common.framework.ComponentEntry item);

	/**
	 * Removes the item from the destination
	 * 
	 * @param selected
	 *            the destination containing the item
	 * @param item
	 *            the item to remove
	 */
	void removeItem(Destination selected, wmt.common.framework.ComponentEntry item);

	/** Drops every item of the destination. */
	void clearItems(Destination selected);

	/** The destination's group is removed: the destination and its items are dropped. */
	void reset(Destination selected);

} // of ItemStore
