/*
 * Immutable pairing of a change notifier and a callback, meant for use as a key, with equality and
 * hash covering both parts. The stored callback is the one Manager's wrap returns, so equality
 * compares wrapped callbacks, not the originals.
 */
package unnamed;

public final class KeyPair {

    private final ChangeNotifier model;

    private final Callback callback;

    public KeyPair(final ChangeNotifier model, final Callback callback) {
        super();

        this.model = model;

        this.callback = Manager.getInstance().wrap(callback);
    }

    public final ChangeNotifier getModel() {
        return model;
    }

    public final Callback getCallback() {
        return callback;
    }

    /**
     * Both fields must be non-null, or comparing them throws NullPointerException.
     */
    public final boolean equals(final Object object) {
        if (this == object)
            return true;

        if (object == null || getClass() != object.getClass())
            return false;

        final KeyPair other = (KeyPair) object;

        if (!callback.equals(other.callback))
            return false;

        if (!model.equals(other.model))
            return false;

        return true;
    }

    /**
     * Combines the same two fields equals compares, as 31 * model hash + callback hash, so equal
     * pairs hash alike.
     */
    public final int hashCode() {
        final int result = model.hashCode();

        return 31 * result + callback.hashCode();
    }

    public final String toString() {
        return "(" + model + "," + callback + ")";
    }
}
