/*
 * Callback bound by setupLoggedInUi to the table of logged-in users; it toggles the indicator
 * label by counting distinct remote addresses, then starts a MultiUserCheckThread with the result.
 */
package wmt.radiodist.app;

import java.util.HashSet;

import javax.swing.JLabel;

import unnamed.Attributes2;
import unnamed.Callback;
import unnamed.RowSource;

final class MultipleUserWatcher implements Callback
{
    private RowSource loggedInUsers;
    private JLabel indicatorLabel;
    private RadioWmtBuilderInternal builder;


    MultipleUserWatcher(RadioWmtBuilderInternal builder, RowSource logins, JLabel indicator)
    {
        this.builder = builder;
        loggedInUsers = logins;
        indicatorLabel = indicator;
    }

    public final void run()
    {
        if (loggedInUsers.isValid())
        {
            // Duplicates collapse: rows from A, A and B give size 2 and show the label; rows all
            // from A give size 1 and hide it.
            HashSet hostnames = new HashSet();
            for (int row = 0; row < loggedInUsers.getRowCount(); row++)
            {
                hostnames.add(loggedInUsers.getValue(row, Attributes2.REMOTE_ADDRESS));
            }
            boolean show = hostnames.size() > 1;
            indicatorLabel.setVisible(show);
            new MultiUserCheckThread(builder, false, loggedInUsers, show, indicatorLabel).start();
        }
    }
}
