package unnamed;

/**
 * An input value that is not supported.
 */
public final class BadInputException extends IllegalArgumentException {
    public BadInputException(String message) {
        super(message);
    }
}
