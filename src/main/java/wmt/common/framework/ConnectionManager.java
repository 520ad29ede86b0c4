package wmt.common.framework;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ToggleListener;
import unnamed.ConnectionEvent;
import unnamed.ConnectionState;
import unnamed.RemoteService;
import unnamed.TerminalConnection;
import unnamed.TransactionListener;

/**
 * The program's connections to terminals: the terminal it manages (connect, then getConnection,
 * which opens it again after a loss) and any other address Protocol Commander asks for. The
 * request ports are settings: the system properties wmt.terminal.port (plain, default 9000) and
 * wmt.terminal.sslport (tried first, default 9001).
 */
public final class ConnectionManager {
    private static final ConnectionManager instance = new ConnectionManager();

    private final Map connections = new HashMap();
    private RemoteService current;
    private TransactionListener listener;
    private ToggleListener handler;
    private TransactionListener watcher;

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return instance;
    }

    /** Makes the address the managed terminal, closing the previous one's connection, and connects to it. */
    public synchronized TerminalConnection connect(RemoteService address) throws ConnectionException {
        if (current != null && !current.equals(address)) {
            close(current);
        }
        current = address;
        return getConnection(address);
    }

    /** The connection to the managed terminal, opened again when it was lost; null when there is none. */
    public synchronized TerminalConnection getConnection() {
        try {
            return current == null ? null : getConnection(current);
        } catch (ConnectionException e) {
            return null;
        }
    }

    /** The open connection to the address, opened first when there is none. */
    public synchronized TerminalConnection getConnection(RemoteService address) throws ConnectionException {
        TerminalConnection connection = (TerminalConnection) connections.get(address);
        if (connection == null || connection.getState() != ConnectionState.UP) {
            connection = new TerminalConnection(address.getInetAddress(), Integer.getInteger("wmt.terminal.port", 9000).intValue(),
                                                Integer.getInteger("wmt.terminal.sslport", 9001).intValue());
            connection.connect();
            connections.put(address, connection);
            if (address.equals(current)) {
                connection.addListener(listener);
                if (handler != null) {
                    watch(connection);
                    handler.onToggle(false);
                }
            }
        }
        return connection;
    }

    public synchronized boolean isConnected() {
        TerminalConnection connection = current == null ? null : (TerminalConnection) connections.get(current);
        return connection != null && connection.getState() == ConnectionState.UP;
    }

    /** Told of the managed terminal's connection state; null for none. */
    public synchronized void setListener(TransactionListener listener) {
        TerminalConnection connection = current == null ? null : (TerminalConnection) connections.get(current);
        if (connection != null) {
            connection.removeListener(this.listener);
            connection.addListener(listener);
        }
        this.listener = listener;
    }

    /** Told when the managed terminal's connection is lost (true) or open again (false). */
    public synchronized void setListener(ToggleListener handler) {
        TerminalConnection connection = current == null ? null : (TerminalConnection) connections.get(current);
        if (connection != null && watcher != null) {
            connection.removeListener(watcher);
        }
        watcher = null;
        this.handler = handler;
        if (connection != null && handler != null) {
            watch(connection);
        }
    }

    /** Tells the handler when the connection leaves the UP state (it is opened anew after a loss). */
    private void watch(TerminalConnection connection) {
        final ToggleListener told = handler;
        watcher = new TransactionListener() {
            public void onStateChange(ConnectionEvent event) {
                told.onToggle(event.getState() != ConnectionState.UP);
            }
        };
        connection.addListener(watcher);
    }

    /** Drops the managed terminal's connection, so the next getConnection opens a new one. */
    public synchronized void refresh() {
        if (current != null) {
            close(current);
        }
    }

    public synchronized void closeConnections() {
        for (Iterator i = connections.values().iterator(); i.hasNext();) {
            ((TerminalConnection) i.next()).disconnect();
        }
        connections.clear();
    }

    private void close(RemoteService address) {
        TerminalConnection connection = (TerminalConnection) connections.remove(address);
        if (connection != null) {
            connection.disconnect();
        }
    }
}
