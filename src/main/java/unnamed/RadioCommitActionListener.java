package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener which causes a radio commit when an action is performed.
 */
final class RadioCommitActionListener implements ActionListener
{

    private CommitSource source;
    /**
     * Creates an ActionListener for a CommitSource button.
     *
     * @param source  the button's CommitSource
     */
    RadioCommitActionListener(final CommitSource source)
    {
        this.source = source;
    }
    
    /**
     * Informs the source to execute its radio commit.
     *
     * @param ignored source of the event
     */
    public final void actionPerformed(final ActionEvent ignored)
    {
        // A trace line is printed to standard output on every action, before the radio commit.
        System.out.println("RadioCommitDataSource.actionPerformed");
        source.radioCommit();
    }
}
