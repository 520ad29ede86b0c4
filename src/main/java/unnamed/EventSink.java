package unnamed;

public interface EventSink {

	void dispatch(String eventType, EventOrigin source, ValueSink2 target, Object data);

	/**
	 * Switches handling of the given event type on or off.
	 */
	void setEnabled(String eventType, boolean enabled);

}
