package unnamed;

/**
 * The body of a connection's reader thread: reads incoming messages until the connection ends.
 */
final class ReaderTask implements Runnable {
    private final ConnectionReader reader;
    private final ConnectionHandler handler;

    ReaderTask(ConnectionReader reader) {
        this.reader = reader;
        this.handler = null;
    }

    ReaderTask(ConnectionHandler handler) {
        this.reader = null;
        this.handler = handler;
    }

    public void run() {
        if (reader != null)
            reader.readMessages();
        else
            handler.processMessages();
    }
}
