/*
 * A listener that turns each action event into the commander's execute call with the GET request
 * type; the event's own contents are never read.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.RequestType;

/** Sends a Get of the chosen object. */
final class GetAction implements ActionListener {
    private final ProtocolCommander commander;

    GetAction(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void actionPerformed(ActionEvent event) {
        commander.execute(RequestType.GET);
    }
}
