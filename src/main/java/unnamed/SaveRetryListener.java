package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The one-second retry timer of the save poll: polls SAVE_CONFIGURATION again.
 */
final class SaveRetryListener implements ActionListener
{
    private ConfigurationStateMachine owner;

    SaveRetryListener(ConfigurationStateMachine owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.requestPollListener();
    }
}
