/*
 * A named thread that shows the other-users warning: if showing is asked for, it claims the
 * builder's multipleUsersShowing flag, builds the warning text off the Swing thread and queues the
 * dialog task on the event thread.
 */
package wmt.radiodist.app;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import unnamed.RowSource;

/** Warns once, while no warning is open, that other users are logged in to the terminal. */
final class MultiUserCheckThread extends Thread
{
    final RadioWmtBuilderInternal builder;
    private final boolean localSeen;
    private final RowSource logins;
    private final boolean show;

    MultiUserCheckThread(RadioWmtBuilderInternal builder, boolean localSeen, RowSource logins, boolean show, JLabel indicator)
    {
        super("Multiple users check");
        this.builder = builder;
        this.localSeen = localSeen;
        this.logins = logins;
        this.show = show;
    }

    public void run()
    {
        // Returns with nothing shown when showing is off or a warning is already open.
        if (!show || builder.multipleUsersShowing)
        {
            return;
        }
        // The flag is set before the dialog is queued, so a later check returns at once while the
        // flag stays set.
        builder.multipleUsersShowing = true;
        String message = builder.buildOtherUsersWarning(localSeen, logins).toString();
        SwingUtilities.invokeLater(new MultipleUsersDialogTask(new MultiUserDialogContext(this, message)));
    }
}
