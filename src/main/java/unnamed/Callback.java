package unnamed;

/**
 * Parameterless action. The implementations here forward to the owner they hold.
 */
public interface Callback
{	
	/**
	 * Callback to run a particular action
	 */
	public void run();
}
