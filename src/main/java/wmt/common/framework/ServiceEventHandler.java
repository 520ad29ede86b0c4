package wmt.common.framework;

/**
 * Contract for objects aware of service model events.
 */
public interface ServiceEventHandler {

	/** Handles an added event. */
	void onAdded(ServiceEvent event);
	
	/** Handles a removed event. */
	void onRemoved(ServiceEvent event);
	
}
