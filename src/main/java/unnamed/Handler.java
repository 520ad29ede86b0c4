package unnamed;

/**
 * Receives an NodeStateCode value.
 */
public interface Handler {

    void handle(final NodeStateCode value);
}
