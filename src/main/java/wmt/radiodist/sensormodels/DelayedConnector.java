/*
 * Keeps a scheduled GET_NEXT request open on the shared terminal connection and retries after
 * failures. start sets active and calls connect, which takes the current connection, registers
 * this object as its listener and subscribes with a freshly described transaction. A missing
 * connection, a failed send or any connection state event leads to disconnect, which releases the
 * subscription and starts a one-shot retry timer; when that fires, onRetryTimer connects again
 * while active. Fields are read and written under this object's lock, while calls on the
 * connection run outside it.
 */
package wmt.radiodist.sensormodels;

import javax.swing.Timer;

import unnamed.ConnectionEvent;
import unnamed.RequestMode;
import unnamed.RequestType;
import unnamed.Source;
import unnamed.TerminalConnection;
import unnamed.Transaction;
import unnamed.TransactionListener;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.AddressBearing;

public final class DelayedConnector extends LocatedModelBase implements TransactionListener {
    /**
     * Handle returned by send; when it is non-null, disconnect releases it and detaches from the
     * connection.
     */
    Source connection;
    private Transaction request;
    private TerminalConnection transport;
    private ConnectorResponseListener listener;
    SensorEventHandler requestHandler;
    private int delayMillis;
    /**
     * Set by start; the retry handler reconnects only while it is true.
     */
    boolean active;
    /**
     * True from a successful connect until the next disconnect; onConnectTimer resubscribes only
     * when both this flag and active hold.
     */
    boolean connected;
    Timer retryTimer;
    Timer connectTimer;
    private boolean enabled;
    private boolean stopRequested;

    public DelayedConnector(SensorEventHandler controller,
                                      ResultSink socket,
                                      AddressBearing source,
                                      wmt.common.framework.Changeable observer) {
        super(source, observer, socket);

        connection = null;
        connected = false;
        request = null;
        transport = null;
        listener = new ConnectorResponseListener(this);
        requestHandler = null;
        delayMillis = 0;
        active = false;
        retryTimer = null;
        connectTimer = null;
        enabled = false;
        stopRequested = false;

        if (controller == null) {
            throw new NullPointerException();
        }
        requestHandler = controller;
        // One-shot 1000 ms timer started by every disconnect, so a failing link is retried about
        // once a second.
        retryTimer = new Timer(1000, new RetryTimerAction(this));
        retryTimer.setRepeats(false);
        // Created with an initial delay of 0 because delayMillis is still 0 here; setDelay later
        // sets the real initial delay.
        connectTimer = new Timer(delayMillis, new ConnectTimerAction(this));
        connectTimer.setRepeats(false);
    }

    /**
     * Keeps the stored delay and the connect timer's initial delay in step; the assert only runs
     * when assertions are enabled.
     */
    public final synchronized void setDelay(int delay) {
        assert delay >= 0;
        delayMillis = delay;
        connectTimer.setInitialDelay(delay);
    }

    public final synchronized void setEnabled(boolean enable) {
        enabled = enable;
    }

    public final synchronized boolean isEnabled() {
        return enabled;
    }

    public final void start() {
        // start expects setDelay to have been called with a nonzero value first; this is checked
        // only with assertions enabled.
        assert delayMillis != 0;
        synchronized (this) {
            active = true;
        }

        connect();
    }

    final void connect() {
        // The connection is fetched again on each attempt, so a retry uses whatever connection the
        // manager holds at that moment.
        TerminalConnection connector = ConnectionManager.getInstance().getConnection();
        synchronized (this) {
            transport = connector;
        }
        if (connector != null) {
            // Removing before adding means a rerun of connect on the same connection does not
            // register this object twice.
            connector.removeListener(this);
            connector.addListener(this);
            subscribe();
            synchronized (this) {
                connected = true;
            }
        } else {
            // With no connection available, disconnect starts the retry timer.
            disconnect();
        }
    }

    final void subscribe() {
        Transaction sheet = null;
        synchronized (this) {
            // A new transaction is built for each subscribe and filled in by the event handler
            // while the lock is held.
            request = new Transaction();
            requestHandler.describe(request);
            sheet = request;
        }
        try {
            ConnectorResponseListener callback;
            TerminalConnection connector;
            synchronized (this) {
                callback = listener;
                connector = transport;
            }

            // The send runs outside the lock; responses are delivered to the
            // ConnectorResponseListener captured just above.
            Source subscription = connector.send(callback, null, sheet, RequestMode.scheduled(RequestType.GET_NEXT));
            synchronized (this) {
                connection = subscription;
            }
        } catch (Exception fault) {
            fault.printStackTrace();

            disconnect();
        }
    }

    /**
     * Stops the connect timer and clears connected, releases any stored subscription and detaches
     * from the connection, and then always starts the retry timer, so every failure path ends in
     * another connect attempt.
     */
    final void disconnect() {
        TerminalConnection connector = null;
        boolean pendingSubscription = false;
        synchronized (this) {
            connectTimer.stop();
            connected = false;
            pendingSubscription = connection != null;
        }
        if (pendingSubscription) {
            try {
                Source subscription;
                synchronized (this) {
                    connector = transport;
                    subscription = connection;
                }
                if (connector != null) {
                    TerminalConnection.release(subscription);
                    connector.removeListener(this);
                }
            } catch (Exception ex) {
            }
        }

        synchronized (this) {
            retryTimer.start();
        }
    }

    /**
     * Any connection state event is handled as a loss: disconnect, then retry.
     */
    public final void onStateChange(ConnectionEvent resp) {
        disconnect();
    }

    // Called when the retry timer fires.
    final void onRetryTimer() {
        boolean restart;
        synchronized (this) {
            // The timer is stopped and active is read under one lock; connect runs outside it
            // because it takes the lock itself.
            restart = active;
            retryTimer.stop();
        }
        if (restart) {
            connect();
        }
    }

    // Called when the connect timer fires.
    final void onConnectTimer() {
        boolean resubscribe;
        synchronized (this) {
            connectTimer.stop();
            // A resubscribe needs both a live start and a connection that has not been dropped
            // since.
            resubscribe = active && connected;
        }
        if (resubscribe) {
            subscribe();
        }
    }

    final boolean isStopRequested() {
        return false;
    }
}
