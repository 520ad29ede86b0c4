package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refresh the view to account for new destination data.
 */
final class DestinationChangeListener
    implements ActionListener
{
    private AlarmActionPanel
        owner;

    /**
     * Other action commands are ignored. On a match, the panel re-applies the actions currently in
     * its list.
     */
    public final void actionPerformed( ActionEvent event )
    {
        // Check the event type.

        if ("DestinationChangedEvent".equals( event.getActionCommand() ))
        {
            // Apply the model change.

            AlarmActionPanel
                .onDestinationChanged( owner, owner.actionList.getAction() );
        }
    }

    DestinationChangeListener(
        AlarmActionPanel panel )
    {
        owner = panel;
    }
}
