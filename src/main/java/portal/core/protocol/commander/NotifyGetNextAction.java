/*
 * A listener that calls the commander's execute with NGET_NEXT on each action event, the notifying
 * form of the Get Next that GetNextAction sends.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.RequestType;

/** Sends a notifying Get Next from the chosen object. */
final class NotifyGetNextAction implements ActionListener {
    private final ProtocolCommander commander;

    NotifyGetNextAction(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void actionPerformed(ActionEvent event) {
        commander.execute(RequestType.NGET_NEXT);
    }
}
