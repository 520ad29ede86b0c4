package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Owner of the action forwarders: takes the actions of its controls, and the state codes
 * (NodeStateCode) reported for its node.
 */
public interface ActionOwner extends ActionListener, Handler
{
    static void handleAction(ActionOwner owner, ActionEvent event)
    {
        owner.actionPerformed(event);
    }

    static void onAction(ActionOwner owner, NodeStateCode event)
    {
        owner.handle(event);
    }
}
