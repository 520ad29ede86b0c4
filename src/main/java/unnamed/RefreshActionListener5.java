/*
 * Action listener that calls refresh on its configuration state machine for every action event,
 * without looking at the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener5 implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.refresh();
    }

    RefreshActionListener5(ConfigurationStateMachine configurationstatemachine)
    {
        owner = configurationstatemachine;
    }

    private ConfigurationStateMachine owner;
}
