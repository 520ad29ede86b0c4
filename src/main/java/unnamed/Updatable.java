package unnamed;

/**
 * Something that can be updated.
 */
public interface Updatable {
	/**
	 * Takes no arguments. Implementations decide what to refresh.
	 */
	void update();
}
