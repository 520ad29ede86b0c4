package wmt.common.components;

/**
 * Receives notice of the beginning and the end of a build.
 */
public interface BuildListener {
	/**
	 * Called when the build begins.
	 */
	void begin();

	/**
	 * Called when the build ends.
	 */
	void end();
}
