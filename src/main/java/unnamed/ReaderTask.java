package unnamed;

/**
 * The body of a connection's reader thread: reads incoming messages until the connection ends.
 */
final class ReaderTask implements Runnable {
    private final ConnectionReader reader;

    ReaderTask(ConnectionReader reader) {
        this.reader = reader;
    }

    public void run() {
        reader.readMessages();
    }
}
