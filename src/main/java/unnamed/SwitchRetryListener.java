package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The one-second retry timer of the switch poll: polls SWITCH_CONFIGURATION again.
 */
final class SwitchRetryListener implements ActionListener
{
    private ConfigurationStateMachine owner;

    SwitchRetryListener(ConfigurationStateMachine owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.requestConfigPoll();
    }
}
