package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The one-second retry timer of the final status poll: polls FINAL_STATUS again.
 */
final class StatusRetryListener implements ActionListener
{
    private ConfigurationStateMachine owner;

    StatusRetryListener(ConfigurationStateMachine owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.requestStatusListener();
    }
}
