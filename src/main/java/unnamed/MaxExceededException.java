package unnamed;

/**
 * A value was set above its maximum.
 */
public final class MaxExceededException extends IllegalArgumentException {
    public MaxExceededException(String message) {
        super(message);
    }
}
