package unnamed;

import java.io.IOException;

/**
 * Thrown when decoding data from the node fails.
 */
public final class DecodeException extends IOException {
	/**
	 * A generic message is used when no description is given.
	 */
	public DecodeException() {
		super("An error occurred while decoding data from the node");
	}

	public DecodeException(String description) {
		super(description);
	}
}
