package unnamed;

/**
 * Run on the event thread when a connection's reader stops: tells the reader's handlers the state
 * the connection ended in. A stopped handler is closed.
 */
final class ConnectionLostTask implements Runnable {
    private final ConnectionReader reader;
    private final ConnectionHandler handler;
    private final ConnectionState state;

    ConnectionLostTask(ConnectionReader reader, ConnectionState state) {
        this.reader = reader;
        this.handler = null;
        this.state = state;
    }

    ConnectionLostTask(ConnectionHandler handler, Object status) {
        this.reader = null;
        this.handler = handler;
        this.state = null;
    }

    public void run() {
        if (handler != null) {
            handler.close();
            return;
        }
        Object[] copy = reader.handlers.toArray();
        ConnectionEvent event = new ConnectionEvent(reader, state);
        for (int i = 0; i < copy.length; i++)
            ((TransactionListener) copy[i]).onStateChange(event);
    }
}
