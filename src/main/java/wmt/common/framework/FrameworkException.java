package wmt.common.framework;

/**
 * Subclasses supply a ServiceFailure, either a general one or one for a class name.
 */
public abstract class FrameworkException extends Exception {
	public FrameworkException(String message) {
		super(message);
	}

	public abstract ServiceFailure fallback();

	public abstract ServiceFailure fallbackFor(String className);
}
