package unnamed;

import java.awt.EventQueue;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;

import wmt.common.gui.utilities.GridConstraints;

/**
 * Frame that displays all the sessions we've created and what type they are,
 * and allows clearing the closed sessions.
 */

final class SessionMonitorFrame extends JFrame {

    private JLabel openCountLabel;
    private JLabel totalCountLabel;
    private EventLogTableModel sessionModel;
    private Timer refreshTimer;
    List sessions = new ArrayList();
    private JButton clearButton;

    /**
     * Default constructor.
     */
    public SessionMonitorFrame() {

        super();

        this.openCountLabel = new JLabel();
        this.totalCountLabel = new JLabel();
        // While the frame is visible, the timer fires every 50 ms; setVisible starts and stops it.
        this.refreshTimer = new Timer(50, new ExecuteActionListener(this));
        this.clearButton=new JButton("Clear closed sessions");

        this.getContentPane().setLayout(new ColumnLayout());

        // Create a new table displaying our model,
        this.sessionModel = new EventLogTableModel(this);
        final JTable logTable = new JTable(this.sessionModel);

        // set up default renderer
        logTable.setDefaultRenderer(Object.class, new SessionCellRenderer());

        this.clearButton.addActionListener(new ClearActionListener(this));

        // add table to panel
        this.getContentPane().add(
                new JScrollPane(logTable), new GridConstraints(0, 0)
                .span(3, 1).fillBoth().grow().build());

        // add labels and button to panel
        this.getContentPane().add(this.openCountLabel, new GridConstraints(0, 1)
                .insets(new Insets(6, 6, 6, 6)).anchorWest().build());

        this.getContentPane().add(this.totalCountLabel, new GridConstraints(1, 1)
                .insets(new Insets(6, 6, 6, 6)).anchorWest().build());
        this.getContentPane().add(this.clearButton, new GridConstraints(2, 1)
                .insets(new Insets(6, 6, 6, 6)).anchorEast().build());

        this.setSize(600, 600);

    }

    /**
     * Updates session information and calls {@link #scheduleRefresh}.
     *
     * @param update session changes
     */
    public final void updateSessions(SessionUpdate update) {

        // Updates that arrive while hidden are dropped. showSessions replays a batch when the
        // frame is shown.
        if (this.isVisible()) {

            // The update is removed from every session's waiters, not only from the matching
            // session.
            for (final Iterator iterator = this.sessions.iterator();
                 iterator.hasNext(); ) {
                ((Route) iterator.next()).removeWaiter(update);
            }
            this.scheduleRefresh();

        }

    }

    /**
     * Creates and adds or just updates a session. If we already have a <tt>session</tt> that matches then we
     * update that <tt>session</tt> else we <tt>create</tt> a new one. Regardless of the outcome, the
     * <tt>session</tt> is linked to the <tt>update</tt>.
     *
     * @param update session change event
     */
    public final void addOrUpdateSession(SessionUpdate update) {

        if (this.isVisible()) {

            // A probe session is built only to find an equal existing session with equals. If none
            // matches, a new session is built and stored.
            final Route newSession = createSession(update);

            Route session = null;
            for (final Iterator iterator = this.sessions.iterator();
                 iterator.hasNext(); ) {

                final Route tempSession;
                if (newSession.equals(tempSession = (Route) iterator.next())) {
                    session = tempSession; break;
                }

            }

            if (session == null) {

                session = createSession(update);
                this.sessions.add(session);

            }

            // The update is linked to the session whether the session was found or just created.
            session.addWaiter(update);
            this.scheduleRefresh();

        }

    }

    /**
     * Make me visible, then add or update a session for each of the <tt>updates</tt>.
     *
     * @param updates session changes
     */
    public final void showSessions(final Collection updates) {

        // This does nothing while the frame is already visible. The frame is made visible first
        // because addOrUpdateSession ignores updates while hidden.
        if (this.isVisible()) return;
        this.setVisible(true);

        for (final Iterator iterator = updates.iterator();
             iterator.hasNext(); ) {
            this.addOrUpdateSession((SessionUpdate) iterator.next());
        }

    }

    private static Route createSession(final SessionUpdate update) {

        // Every item must be a ProtocolObject, and at least one is required. Context and instance
        // come from the first item only.
        final Object[] value = update.request.getEntries();
        final ColumnInfo[] dfns = new ColumnInfo[value.length];

        final DatabaseContext instance = ((ProtocolObject) value[0]).getContext();
        final VersionNumber provider =
                ((ProtocolObject) value[0]).getInstance();
        for (int i = 0; i < value.length; ++i)
            dfns[i] = ((ProtocolObject) value[i]).getDefinition();

        RequestType type;

        // Only the codes 2, 4, 5, 6 and 8 are mapped; any other code throws
        // IllegalArgumentException.
        switch (update.type) {
            case 5:
                type = RequestType.SUBSCRIBE; break;
            case 2:
                type = RequestType.FETCH; break;
            case 4:
                type = RequestType.STORE; break;
            case 6:
                type = RequestType.DELETE; break;
            case 8:
                type = RequestType.ACTION; break;
            default:
                throw new IllegalArgumentException("We shouldn't be using type: " + update.type);
        }
        return new Route(
                type, instance, provider, dfns, update.getSession()
        );

    }

    /**
     * If we're visible then start the timer otherwise stop it.
     *
     * @param newVisible visible state
     */
    public final void setVisible(boolean newVisible) {

        super.setVisible(newVisible);
        if (newVisible) this.refreshTimer.start();
        else this.refreshTimer.stop();

    }

    private void scheduleRefresh() {
        // The work is deferred through the event queue, so it runs on the event dispatch thread
        // after the current event.
        EventQueue.invokeLater(new VisibleRunnable(this));
    }

    /**
     * Sorts <tt>this.sessions</tt> and counts how many open sessions there are. Updates the labels and fires a data
     * change to <tt>this.sessionModel</tt>.
     */
    final void refreshLabels() {

        // Sessions must be mutually comparable for this sort, and the table shows them in sorted
        // order.
        Collections.sort(this.sessions);
        int openCount = 0;

        for (final Iterator iterator = this.sessions.iterator();
             iterator.hasNext(); ) {
            // A busy session counts as open; this is the same test clearClosedSessions uses.
            if (((Route) iterator.next()).isBusy()) ++openCount;
        }

        this.openCountLabel.setText(
                new StringBuffer().append("Open sessions: ")
                        .append(openCount).toString());
        this.sessionModel.fireTableDataChanged();
        this.totalCountLabel.setText(
                new StringBuffer().append("Total sessions: ")
                        .append(this.sessions.size()).toString());

    }

    /**
     * Removes all sessions that are no longer open, then refreshes the labels.
     */
    void clearClosedSessions() {

        for (final Iterator iterator = this.sessions.iterator();
             iterator.hasNext(); ) {
            // Removing through the iterator avoids ConcurrentModificationException while walking
            // the list.
            if (!((Route) iterator.next()).isBusy()) iterator.remove();
        }
        this.refreshLabels();

    }
    
}
