/*
 * Forwards each action event to the panel's delayUnwrapChanged; the event itself is not inspected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RingWrapRefreshListener
    implements ActionListener
{

    private RingWrapPanel panel;

    RingWrapRefreshListener(RingWrapPanel ringWrapPanel)
    {
        panel = ringWrapPanel;
    }

    public final void actionPerformed(ActionEvent event)
    {
        panel.delayUnwrapChanged();
    }
}
