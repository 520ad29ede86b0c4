package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener which causes a CommitSource to select a particular
 * data source when an action is performed.
 *
 */
final class SourceIndexActionListener implements ActionListener
{
    private CommitSource source;
    private int index;
    /**
     * Creates an ActionListener for a specific source index.
     *
     * @param source  the buttons's CommitSource
     * @param index   the index of the source to select
     */
    SourceIndexActionListener(final CommitSource source, final int index)
    {
        this.source = source;
        this.index = index;
    }

    /**
     * Informs the source of the new index.
     *
     * @param ignored ignored
     */
    public final void actionPerformed(final ActionEvent ignored)
    {
        // The index is fixed when the listener is built and is not range-checked here. Each
        // listener always selects the same source.
        source.selectSource(index);
    }
}
