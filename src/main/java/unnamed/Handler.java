package unnamed;

/**
 * Receives an ActionEvent2 value.
 */
public interface Handler {

    void handle(final ActionEvent2 value);
}
