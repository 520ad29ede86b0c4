package wmt.common.framework;

/**
 * Subclasses supply a TextReport, either a general one or one for a class name.
 */
public abstract class FrameworkException extends Exception {
	public FrameworkException(String message) {
		super(message);
	}

	public abstract TextReport fallback();

	public abstract TextReport fallbackFor(String className);
}
