package wmt.common.framework;

/**
 * Lifecycle definition.
 *
 */
public interface Lifecycle {
	/** Start the instance */
	void start();
	/** Stop it. */
	void stop();
	/** Reset it. */
	void reset();
}
