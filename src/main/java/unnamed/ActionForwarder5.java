/*
 * Forwards every Swing action event it receives to the static ActionOwner.handleAction, together
 * with the owner it was given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder5
        implements ActionListener
{
    private ActionOwner owner;

    ActionForwarder5( final ActionOwner owner) {
        this.owner = owner;
    }

    public final void actionPerformed( final ActionEvent event) {
        ActionForwarder5 actionListener = this;
        ActionOwner target = actionListener.owner;
        ActionOwner.handleAction(
                target,
                event);
    }
}
