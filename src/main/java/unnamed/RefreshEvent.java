package unnamed;

/**
 * Fired over a ListenerList of Refreshables: refreshes each of them.
 */
public final class RefreshEvent implements ListenerCallback {
    public void execute(Object listener) {
        ((Refreshable) listener).refresh();
    }
}
