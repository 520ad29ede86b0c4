/*
 * Action listener that refreshes the owning selection panel's refresh target on every action
 * event; the event itself is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener3
    implements ActionListener
{

    RefreshActionListener3(SelectionPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.refreshTarget.refresh();
    }

    private SelectionPanel owner;
}
