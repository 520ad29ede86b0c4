package unnamed;

/**
 * An object that can be activated and deactivated.
 */
public interface Switchable
{
	/**
	 * Change the state of this object from inactive to active.
	 */
	public void activate();

	/**
	 * Change the active state of this object.
	 *
	 * @param active supplies <code>true</code> to change to active,
	 *               <code>false</code> to change the state to inactive.
	 */
	public void setActive(final boolean active);

	/**
	 * Change the highlighted state of this object.
	 *
	 * @param highlighted supplies <code>true</code> if the component
	 * 					  will be highlighted
	 */
	public void setHighlighted(final boolean highlighted);
	
	/**
	 * Change the state of this object from active to inactive.
	 */
	public void deactivate();

}
