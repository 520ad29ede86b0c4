package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener which causes a data source to be applied
 * when an action is performed.
 *
 */
final class ApplyActionListener implements ActionListener
{
    private CommitSource source;
    /**
     * Creates an ActionListener that applies a data source on action.
     *
     * @param source  the button's CommitSource
     */
    ApplyActionListener(final CommitSource source)
    {
        this.source = source;
    }

    /**
     * Informs the source to apply.
     *
     * @param ignored source of the event
     */
    public final void actionPerformed(final ActionEvent ignored)
    {
        // Every action applies. The event is never examined, so all action sources behave alike.
        source.apply();
    }
}
