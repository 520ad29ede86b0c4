/*
 * Action listener that ignores the event it receives and asks the owning history panel to refresh
 * its charts each time an action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackActionListener implements ActionListener
{
    private HistoryPanel owner;

    BackActionListener(final HistoryPanel panel)
    {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent actionEvent)
    {
        this.owner.refreshCharts();
    }
}
