/*
 * IOException for connection failures that carries a separate details text alongside the message.
 */
package wmt.common.framework;

import java.io.IOException;

public class ConnectionException extends IOException {

	private String details;

	public ConnectionException() {
		// The no-argument form gives a short message and a longer explanatory text as details.
		this("Connection failed", "This problem could have occurred because the terminal is not operational,\nor as the result of a network problem.\n\n");
	}

	public ConnectionException(String message) {
		// With one argument, the message also serves as the details.
		this(message, message);
	}

	public ConnectionException(String message, String details) {
		super(message);
		this.details = details;
	}

	public final String getDetails() {
		return details;
	}
}
