/*
 * On each action event the listener calls the commander's execute with NGET, the notifying
 * counterpart of the GET that GetAction sends.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.RequestType;

/** Sends a notifying Get of the chosen object. */
final class GetNotifyAction implements ActionListener {
    private final ProtocolCommander commander;

    GetNotifyAction(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void actionPerformed(ActionEvent event) {
        commander.execute(RequestType.NGET);
    }
}
