package wmt.common.framework;

/**
 * Contract for objects aware of service model events.
 */
public interface ServiceEventHandler {

	/** Adds a listener told of the changes of the components. */
	void addListener(ComponentChangeListener listener);
	
	/** Removes a listener added by addListener. */
	void removeListener(ComponentChangeListener listener);
	
}
