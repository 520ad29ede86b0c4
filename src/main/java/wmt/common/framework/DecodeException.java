package wmt.common.framework;

/**
 * A value read from the terminal that could not be decoded; the message says what was used instead.
 */
public final class DecodeException extends FrameworkException {
	private final ValidationMessage validation;

	public DecodeException(String message, ValidationMessage validation) {
		super(message);
		this.validation = validation;
	}

	public final ValidationMessage getValidation() {
		return validation;
	}

	public final TextReport fallback() {
		return new TextReport(getMessage());
	}

	public final TextReport fallbackFor(String className) {
		return fallback();
	}
}
