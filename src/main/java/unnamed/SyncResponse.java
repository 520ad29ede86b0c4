package unnamed;

/**
 * Waits with a sender for one reply: keeps the reply's transaction (null when it did not decode)
 * and wakes the sender waiting on the lock.
 */
final class SyncResponse implements SelectionListener {
    private final Object sync;
    private Transaction response;

    SyncResponse(Object sync) {
        this.sync = sync;
    }

    public void onSelection(StateEvent event) {
        synchronized (sync) {
            response = event.getCode() == 0 ? event.getState() : null;
            sync.notifyAll();
        }
    }

    Transaction getResponse() {
        synchronized (sync) {
            return response;
        }
    }
}
