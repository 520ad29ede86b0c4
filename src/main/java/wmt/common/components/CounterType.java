/*
 * Fixed set of counter kinds, each created in the static block with a CounterGroup and a display
 * name. Seven of them are exposed as constants. The constructor stores neither argument, so
 * instances carry no group or name and, with equals not overridden, compare only by identity.
 */
package wmt.common.components;

public final class CounterType
{
	private CounterType(CounterGroup group, String name)
	{
	}

	public static final CounterType UNAVAILABLE_SECONDS;
	public static final CounterType ERRORED_SECONDS;
	public static final CounterType SEVERELY_ERRORED_SECONDS;
	public static final CounterType FRAME_LOSS_SECONDS;
	public static final CounterType EVENT_DETECTED;
	public static final CounterType CONFIGURATION_CHANGES;
	public static final CounterType RECEIVED_SIGNAL_LEVEL;

	static
	{
		// The seven error-performance counters come first. The event, configuration, signal-level
		// and error-ratio counters follow, one of each.
		new CounterType(CounterGroup.ERROR_PERFORMANCE, "Available Seconds (AS)");
		UNAVAILABLE_SECONDS = new CounterType(CounterGroup.ERROR_PERFORMANCE, "Unavailable Seconds (US)");
		new CounterType(CounterGroup.ERROR_PERFORMANCE, "Errored Blocks");
		ERRORED_SECONDS = new CounterType(CounterGroup.ERROR_PERFORMANCE, "Errored Seconds (ES)");
		SEVERELY_ERRORED_SECONDS = new CounterType(CounterGroup.ERROR_PERFORMANCE, "Severely Errored Seconds (SES)");
		new CounterType(CounterGroup.ERROR_PERFORMANCE, "Background Block Errors");
		FRAME_LOSS_SECONDS = new CounterType(CounterGroup.ERROR_PERFORMANCE, "Frame-loss Seconds");
		EVENT_DETECTED = new CounterType(CounterGroup.EVENTS, "Event Detected");
		CONFIGURATION_CHANGES = new CounterType(CounterGroup.CONFIGURATION, "Configuration Changes");
		RECEIVED_SIGNAL_LEVEL = new CounterType(CounterGroup.SIGNAL_LEVEL, "Received Signal Level");
		new CounterType(CounterGroup.ERROR_RATIO, "Bit Error Ratio");
	}
}
