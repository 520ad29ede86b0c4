/*
 * Drives a configuration save-and-switch exchange as a state machine whose current state is kept
 * through getRetryCount and setRetryCount. Events arrive through setState or selectIndex, and both
 * run handleState. From idle state 5, event -3 sends a save request; later events step through the
 * save reply (0), polling the save (1), switching (2), polling the switch (3) and reading the
 * final status (4), then return to 5. Each sent request's Source is stored by requestConnection.
 * Failed sends and some replies schedule a one-second retry timer.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.Timer;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.ConnectionManager;

public final class ConfigurationStateMachine extends ConnectionAwareTerminalTask {
    /**
     * One reply handler per request kind, created once and reused for every send.
     */
    private SaveRequestListener listenerA;
    private PollStatusListener pollListener;
    private SwitchRequestListener listenerC;
    private ConfigPollHandler pollHandler;
    private ConfigStatusListener statusListener;

    public ConfigurationStateMachine(String name, AddressBearing addressBearing, AddressBearing context) {
        super(name, addressBearing, context);
        this.listenerA = new SaveRequestListener(this);
        this.pollListener = new PollStatusListener(this);
        this.listenerC = new SwitchRequestListener(this);
        this.pollHandler = new ConfigPollHandler(this);
        this.statusListener = new ConfigStatusListener(this);
        // Starts in state 5, the idle state that acts only on event -3.
        this.setRetryCount(5);
    }

    /**
     * Dispatches on state first, then on event. An event a state does not list falls to its
     * default branch and leaves the state unchanged, and an unlisted state ignores every event.
     */
    protected final void handleState(int n) {
        switch (this.getRetryCount()) {
            default: {
                break;
            }
            case 5: {
                switch (n) {
                    default: {
                        new StringBuffer().append("Unexpected event - ").append(n).append(" in state - ").append(this.getRetryCount()).toString();
                        break;
                    }
                    case -3: {
                        // The state moves to 0 before sending, so a reply or a retry lands in the
                        // save-reply branch.
                        this.setRetryCount(0);
                        // Builds one SET transaction carrying CONFIGURATION_SELECT = 0 and
                        // SAVE_CONFIGURATION = 1.
                        IntegerValue integerValue = new IntegerValue(DatabaseContext.DEFAULT, Attributes2.CONFIGURATION_SELECT, new VersionNumber(0));
                        integerValue.setIntValue(0);
                        Transaction transaction = new Transaction(integerValue);
                        IntegerValue saveValue = new IntegerValue(DatabaseContext.DEFAULT, Attributes2.SAVE_CONFIGURATION, new VersionNumber(0));
                        saveValue.setIntValue(1);
                        transaction.addEntry(saveValue);
                        // SaveSession.begin runs before the send, so it is reached even when send
                        // throws.
                        SaveSession.begin();
                        try {
                            // The returned Source becomes the pending request; if send throws, a
                            // retry is scheduled with the state left at 0.
                            this.requestConnection(this.getCurrentConnection().send(this.listenerA, this, transaction, RequestMode.of(RequestType.SET)));
                            break;
                        }
                        catch (Exception e) {
                            this.scheduleRetry(0);
                            break;
                        }
                    }
                }
                break;
            }
            // State 1 waits on the save poll: events 0, 3 and -1 poll again after one second, 4
            // fails the save, and 5 moves on to switching.
            case 1: {
                switch (n) {
                    case 0: 
                    case 3: {
                        scheduleAction(new SaveRetryListener(this));
                        break;
                    }
                    case -1: {
                        scheduleAction(new SaveRetryListener(this));
                        break;
                    }
                    case 4: {
                        this.setRetryCount(5);
                        this.onCommitFailed("Could not save configuration.");
                        break;
                    }
                    // Event -2 is handled the same way in every active state: return to idle and
                    // roll back.
                    case -2: {
                        this.setRetryCount(5);
                        this.rollbackChanges();
                        break;
                    }
                    case 5: {
                        // Set to 2 before the SWITCH_CONFIGURATION = 1 request goes out, as in the
                        // save step.
                        this.setRetryCount(2);
                        IntegerValue integerValue = new IntegerValue(DatabaseContext.DEFAULT, Attributes2.SWITCH_CONFIGURATION, new VersionNumber(0));
                        integerValue.setIntValue(1);
                        Transaction transaction = new Transaction(integerValue);
                        try {
                            this.requestConnection(this.getCurrentConnection().send(this.listenerC, this, transaction, RequestMode.of(RequestType.SET)));
                            break;
                        }
                        catch (Exception e) {
                            this.scheduleRetry(0);
                            break;
                        }
                    }
                    default: {
                        new StringBuffer().append("Unexpected event - ").append(n).append(" in state - ").append(this.getRetryCount()).toString();
                        break;
                    }
                }
                break;
            }
            // State 4 reads the final status: 0, 11 and -1 repeat after one second, 10 commits and
            // returns to idle, and 12 fails.
            case 4: {
                switch (n) {
                    case 0: 
                    case 11: {
                        scheduleAction(new StatusRetryListener(this));
                        break;
                    }
                    case 10: {
                        this.setRetryCount(5);
                        this.commitChanges();
                        break;
                    }
                    case -1: {
                        scheduleAction(new StatusRetryListener(this));
                        break;
                    }
                    case 12: {
                        this.setRetryCount(5);
                        this.onCommitFailed("Final status value was incorrect.");
                        break;
                    }
                    case -2: {
                        this.setRetryCount(5);
                        this.rollbackChanges();
                        break;
                    }
                    default: {
                        new StringBuffer().append("Unexpected event - ").append(n).append(" in state - ").append(this.getRetryCount()).toString();
                        break;
                    }
                }
                break;
            }
            // State 2 waits on the switch request's reply; event -1 is ignored here, so no retry
            // is scheduled.
            case 2: {
                switch (n) {
                    case 0: {
                        this.setRetryCount(5);
                        this.onCommitFailed("Could not switch configuration.");
                        break;
                    }
                    case -1: {
                        break;
                    }
                    case -2: {
                        this.setRetryCount(5);
                        this.rollbackChanges();
                        break;
                    }
                    case 6: {
                        // Refreshes the connection manager only when the connection changed,
                        // before polling the switch result over the saved connection.
                        if (this.hasConnectionChanged()) {
                            ConnectionManager.getInstance().refresh();
                        }
                        this.setRetryCount(3);
                        this.requestConfigPoll();
                        break;
                    }
                    default: {
                        new StringBuffer().append("Unexpected event - ").append(n).append(" in state - ").append(this.getRetryCount()).toString();
                        break;
                    }
                }
                break;
            }
            // State 3 polls the switch result: 0, 7 and -1 repeat after one second, 8 goes on to
            // read the final status, and 9 fails.
            case 3: {
                switch (n) {
                    case 0: 
                    case 7: {
                        scheduleAction(new SwitchRetryListener(this));
                        break;
                    }
                    case -1: {
                        scheduleAction(new SwitchRetryListener(this));
                        break;
                    }
                    case 8: {
                        this.setRetryCount(4);
                        this.requestStatusListener();
                        break;
                    }
                    case 9: {
                        this.setRetryCount(5);
                        this.onCommitFailed("Could not switch configuration.");
                        break;
                    }
                    case -2: {
                        this.setRetryCount(5);
                        this.rollbackChanges();
                        break;
                    }
                    default: {
                        new StringBuffer().append("Unexpected event - ").append(n).append(" in state - ").append(this.getRetryCount()).toString();
                        break;
                    }
                }
                break;
            }
            // State 0 waits on the save request's reply: 2 starts polling the saved value in state
            // 1, while 0 or -1 fail the save.
            case 0: {
                switch (n) {
                    case -1: 
                    case 0: {
                        this.setRetryCount(5);
                        this.onCommitFailed("Could not save configuration.");
                        break;
                    }
                    case 2: {
                        this.setRetryCount(1);
                        this.requestPollListener();
                        break;
                    }
                    default: {
                        new StringBuffer().append("Unexpected event - ").append(n).append(" in state - ").append(this.getRetryCount()).toString();
                        break;
                    }
                    case -2: {
                        this.setRetryCount(5);
                        this.rollbackChanges();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Schedules an IndexSelectListener built with index 0 to fire once after one second.
     */
    private void scheduleRetry(int n) {
        IndexSelectListener listener;
        scheduleAction(listener = new IndexSelectListener(this, 0));
    }

    /**
     * A Swing Timer with repeats off fires its listener exactly once, 1000 ms after start, on the
     * event dispatch thread.
     */
    private static void scheduleAction(ActionListener actionListener) {
        Timer timer;
        (timer = new Timer(1000, actionListener)).setRepeats(false);
        timer.start();
    }

    /**
     * Sends a GET of SAVE_CONFIGURATION over the current connection, answered through the poll
     * listener.
     */
    final void requestPollListener() {
        IntegerValue integerValue = new IntegerValue(DatabaseContext.DEFAULT, Attributes2.SAVE_CONFIGURATION, new VersionNumber(0));
        Transaction request = new Transaction(integerValue);
        try {
            this.requestConnection(this.getCurrentConnection().send(this.pollListener, this, request, RequestMode.of(RequestType.GET)));
            return;
        }
        catch (Exception e) {
            this.scheduleRetry(0);
            return;
        }
    }

    /**
     * Sends a GET of SWITCH_CONFIGURATION over the saved connection rather than the current one.
     */
    final void requestConfigPoll() {
        IntegerValue integerValue = new IntegerValue(DatabaseContext.DEFAULT, Attributes2.SWITCH_CONFIGURATION, new VersionNumber(0));
        Transaction request = new Transaction(integerValue);
        try {
            this.requestConnection(this.getSavedConnection().send(this.pollHandler, this, request, RequestMode.of(RequestType.GET)));
            return;
        }
        catch (Exception e) {
            this.scheduleRetry(0);
            return;
        }
    }

    /**
     * Sends a GET of FINAL_STATUS, also over the saved connection; a failed send schedules the
     * same one-second retry.
     */
    final void requestStatusListener() {
        IntegerValue integerValue = new IntegerValue(DatabaseContext.DEFAULT, Attributes2.FINAL_STATUS, new VersionNumber(0));
        Transaction request = new Transaction(integerValue);
        try {
            this.requestConnection(this.getSavedConnection().send(this.statusListener, this, request, RequestMode.of(RequestType.GET)));
            return;
        }
        catch (Exception e) {
            this.scheduleRetry(0);
            return;
        }
    }

    /** Keeps the request just sent as the one whose replies the pieces take. */
    private void requestConnection(Source request) {
        this.setConnection(request);
    }

    /** The request whose replies are awaited. */
    final Source getPendingRequest() {
        return this.getConnection();
    }

    /**
     * Returns the same Source as getPendingRequest.
     */
    final Source getUpdater() {
        return this.getConnection();
    }

    /** A piece's event: a reply's outcome or a retry. */
    final void setState(int n) {
        this.handleState(n);
    }

    /**
     * Another entry point for events, identical to setState.
     */
    final void selectIndex(int n) {
        this.handleState(n);
    }
}
