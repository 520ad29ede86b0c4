package unnamed;

/**
 * A value was set below its minimum.
 */
public final class MinExceededException extends IllegalArgumentException {
    public MinExceededException(String message) {
        super(message);
    }
}
