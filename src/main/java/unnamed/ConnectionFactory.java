/*
 * Provider that creates a ConnectionImpl for a given version and passes the same change listener
 * to every connection it creates.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

public final class ConnectionFactory implements ConnectionProvider {
    private final ChangeListener2 listener;

    public ConnectionFactory(ChangeListener2 listener) {
        this.listener = listener;
    }

    public final Configurable createConnection(VersionNumber version) {
        return new ConnectionImpl(this.listener, version);
    }
}
