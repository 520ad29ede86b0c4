package unnamed;

/**
 * Provides access to items by their index and their availability
 */
public interface ItemSelector
{
	/**
	 * @return whether the item at the given index is available
	 */
	public boolean isAvailable(int index);
	
	/**
	 * Selects the item at the given index
	 * @param index of the selected item
	 */
	public void select(int index);
	
	/**
	 * @return the count of the items
	 */
	public int getCount();
}
