/*
 * Receives typed events from an origin, addressed to a value receiver, and lets each event type be
 * switched on or off by name.
 */
package unnamed;

public interface EventSink {

	void dispatch(String eventType, EventOrigin source, ValueReceiver target, Object data);

	void setEnabled(String eventType, boolean enabled);

	// Other names callers use for dispatch and setEnabled.
	default void addEntry(String eventType, EventOrigin source, ValueReceiver target, Object data) {
		dispatch(eventType, source, target, data);
	}

	default void put(String eventType, boolean enabled) {
		setEnabled(eventType, enabled);
	}
}
