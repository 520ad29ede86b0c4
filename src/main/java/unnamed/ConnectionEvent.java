package unnamed;

import java.util.EventObject;

/**
 * Tells that a connection is now in the given state.
 */
public final class ConnectionEvent extends EventObject {
    private final ConnectionState state;

    public ConnectionEvent(Object source, ConnectionState state) {
        super(source);
        this.state = state;
    }

    public ConnectionState getState() {
        return state;
    }
}
