/*
 * Keeps a GET request outstanding on the shared terminal connection for one location and retries
 * after failures. start sets active and subscribes; subscribe takes the current connection,
 * registers as its listener and sends a freshly described transaction whose responses go to a
 * SubscriberResponseListener. A missing connection, a failed send or any connection state event
 * leads to scheduleRetry, which unsubscribes and starts a 5-second poll timer; when it fires,
 * onPollTimer subscribes again while active. stop clears active, stops the timer and unsubscribes.
 */
package wmt.radiodist.sensormodels;

import javax.swing.Timer;

import unnamed.ConnectionEvent;
import unnamed.RequestMode;
import unnamed.RequestType;
import unnamed.Preconditions;
import unnamed.Transaction;
import unnamed.TerminalConnection;
import unnamed.Conditions;
import unnamed.Source;
import unnamed.TransactionListener;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.AddressBearing;

public final class PeriodicSubscriber extends LocatedModelBase implements TransactionListener {
    private Source subscription;
    private Transaction request;
    private TerminalConnection transport;
    private SubscriberResponseListener listener;
    SensorEventHandler requestHandler;
    /**
     * Non-negative level passed to the scheduled request mode when the subscriber is disabled.
     */
    private int priority;
    boolean active;
    Timer pollTimer;
    private boolean enabled;
    private boolean stopRequested;

    public PeriodicSubscriber(SensorEventHandler controller, ResultSink sink, AddressBearing source, wmt.common.framework.Changeable observer) {
        super(source, observer, sink);

        subscription = null;
        request = null;
        transport = null;
        listener = new SubscriberResponseListener(this);
        requestHandler = null;
        priority = 0;
        active = false;
        pollTimer = null;
        enabled = false;
        stopRequested = false;

        Preconditions.checkNoNulls(controller, sink);
        requestHandler = controller;
        // A Swing Timer repeats by default; onPollTimer stops it on each tick, so each retry fires
        // once.
        pollTimer = new Timer(5000, new PollTimerAction(this));
    }

    public final synchronized void setPriority(int level) {
        // Negative levels are rejected.
        Conditions.require(level >= 0);
        priority = level;
    }

    public final synchronized void setEnabled(boolean enable) {
        enabled = enable;
    }

    private synchronized boolean isEnabled() {
        return enabled;
    }

    public final void start() {
        synchronized (this) {
            active = true;
        }

        subscribe();
    }

    public final void stop() {
        synchronized (this) {
            active = false;
            pollTimer.stop();
        }

        unsubscribe();
    }

    final void subscribe() {
        Transaction sheet = null;
        // The connection is fetched again on every subscribe, so a retry picks up a replaced
        // connection.
        TerminalConnection connector = ConnectionManager.getInstance().getConnection();
        synchronized (this) {
            transport = connector;
        }
        if (connector != null) {
            // Removing before adding means a repeat subscribe on the same connection does not
            // register this object twice.
            connector.removeListener(this);
            connector.addListener(this);

            synchronized (this) {
                // A new transaction is built for each attempt and filled in by the event handler
                // while the lock is held.
                request = new Transaction();
                requestHandler.describe(request);
                sheet = request;
            }
            try {
                SubscriberResponseListener callback;
                TerminalConnection currentTransport;
                synchronized (this) {
                    callback = listener;
                    currentTransport = transport;
                }

                Source subscription;

                // Enabled subscribers send an immediate GET; disabled ones send a scheduled GET
                // carrying the priority.
                if (isEnabled()) {
                    subscription = currentTransport.send(callback, null, sheet, RequestMode.immediate(RequestType.GET));
                } else {
                    subscription = currentTransport.send(callback, null, sheet, RequestMode.scheduled(RequestType.GET, priority));
                }

                synchronized (this) {
                    this.subscription = subscription;
                }
                return;
            }
            catch (Exception fault) {
                // A failed send is not printed here; it goes straight to scheduleRetry.
                scheduleRetry();
                return;
            }
            finally {
                synchronized (this) {
                }
            }
        } else {
            scheduleRetry();
        }
    }

    /**
     * Detaches from the current connection first, then releases the stored subscription if there
     * is one; errors from release end the method quietly.
     */
    private void unsubscribe() {
        TerminalConnection connector = null;
        boolean pendingSubscription = false;
        synchronized (this) {
            pendingSubscription = subscription != null;
            connector = transport;
        }
        if (connector != null) {
            connector.removeListener(this);
        }
        if (pendingSubscription) {
            try {
                Source subscription;
                synchronized (this) {
                    connector = transport;
                    subscription = this.subscription;
                }
                if (connector != null) {
                    TerminalConnection.release(subscription);
                }
                return;
            } catch (Exception ex) {
                return;
            }
        }
    }

    /**
     * onStateChange also routes here.
     */
    public final void scheduleRetry() {
        // Unsubscribing first means the next subscribe starts detached from the old connection and
        // request.
        unsubscribe();
        synchronized (this) {
            pollTimer.start();
        }
    }

    public final void onStateChange(ConnectionEvent resp) {
        // A null event is rejected before any retry is scheduled.
        Preconditions.checkNotNull(resp);
        scheduleRetry();
    }

    // Called when the poll timer fires.
    final void onPollTimer() {
        boolean restart;
        synchronized (this) {
            pollTimer.stop();
            // After stop has cleared active, a pending tick does nothing.
            restart = active;
        }
        if (restart) {
            subscribe();
        }
    }
}
