package unnamed;

/**
 * Run on the event thread when a connection's reader stops: tells the reader's handlers the state
 * the connection ended in.
 */
final class ConnectionLostTask implements Runnable {
    private final ConnectionReader reader;
    private final ConnectionState state;

    ConnectionLostTask(ConnectionReader reader, ConnectionState state) {
        this.reader = reader;
        this.state = state;
    }

    public void run() {
        Object[] copy = reader.handlers.toArray();
        ConnectionEvent event = new ConnectionEvent(reader, state);
        for (int i = 0; i < copy.length; i++)
            ((TransactionListener) copy[i]).onStateChange(event);
    }
}
