package unnamed;

import java.awt.event.ActionEvent;

/**
 * A panel that handles the action events of its parts: DelegatingActionListener2 hands each one
 * on to it.
 */
abstract class ActionPanel
{
    static void forwardAction(ActionPanel panel, ActionEvent event)
    {
        panel.actionPerformed(event);
    }

    abstract void actionPerformed(ActionEvent event);
}
