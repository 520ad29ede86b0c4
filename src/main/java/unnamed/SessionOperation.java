package unnamed;

/**
 * Marks what a SessionHandler is handed to act on: a request for one value of the terminal.
 */
public interface SessionOperation {
}
