package unnamed;

/**
 * Told each time the state of a terminal connection changes.
 */
public interface TransactionListener {
    void onStateChange(ConnectionEvent event);
}
