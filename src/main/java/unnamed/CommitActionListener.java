package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener which causes commitment of edits when the action is
 * performed.
 */
final class CommitActionListener implements ActionListener
{
    private CommitSource source;
    /**
     * Creates an ActionListener that commits a data source on action.
     *
     * @param source  the buttons's CommitSource
     */
    CommitActionListener(final CommitSource source)
    {
        this.source = source;
    }

    /**
     * Informs the source to execute its commit.
     *
     * @param ignored source of the event
     */
    public final void actionPerformed(final ActionEvent ignored)
    {
        // Every action commits. The event is never examined, so all action sources behave alike.
        source.commit();
    }
}
