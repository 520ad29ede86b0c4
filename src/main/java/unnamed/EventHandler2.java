package unnamed;

/**
 * An object which can handle events
 */
public interface EventHandler2
{
	/**
	 * Handles an event with a router
	 * 
	 * @param message
	 *        the router
	 */
	void onEventA(AdapterRouter message);


	/**
	 * Handles an event with a context
	 * 
	 * @param details
	 *        the context
	 */
	void onEventB(Context details);

	/**
	 * Handles a start
	 */
	void onStart();

	/**
	 * Handles a stop
	 */
	void onStop();

	/**
	 * Handles a reset
	 */
	void onReset();

} // of EventHandler2
