package unnamed;

import javax.swing.JTabbedPane;

/**
 * A Runnable which, when executed, selects a tab in a tab pane.
 *
 */
final class TabSelector implements Runnable
{
    private JTabbedPane tabbedPane;
    private int tabIndex;
    /**
     * Remembers the tab pane and the index of the tab to be selected.
     *
     * @param source      the owner of the tab
     * @param tabbedPane  the tab pane in which to select the tab
     * @param tabIndex    the index of the tab to be selected
     */
    TabSelector(final Object source, final JTabbedPane tabbedPane, final int tabIndex)
    {
        // The owner argument is not kept. Running this needs only the pane and the index.
        this.tabbedPane = tabbedPane;
        this.tabIndex = tabIndex;

    }

    /**
     * Executes this Runnable to select the tab.
     */
    public final void run()
    {
        // JTabbedPane throws IndexOutOfBoundsException for an index below -1 or at or above the
        // tab count.
        tabbedPane.setSelectedIndex(tabIndex);
    }
}
