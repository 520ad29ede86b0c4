package unnamed;

/**
 * Receives the reply to a radio request: its values, or that it failed.
 */
public final class ReplyBuffer {
    private Object[] values = new Object[0];
    private boolean failure;

    /** Stores a reply; failure tells that the request failed. */
    public synchronized void set(Object[] values, boolean failure) {
        this.values = values == null ? new Object[0] : (Object[]) values.clone();
        this.failure = failure;
    }

    public synchronized boolean isFailure() {
        return failure;
    }

    public synchronized Object[] toArray() {
        return (Object[]) values.clone();
    }
}
