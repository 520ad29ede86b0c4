/*
 * Runs the given value as a Callback; a value of any other type fails with a ClassCastException.
 */
package unnamed;

public final class ListenerInvoker
        implements ListenerCallback {
    public final void execute(Object value) {
        Callback callback;
        (callback = (Callback) value).run();
    }
}
